/*
 * Declares the home screen's loads, each of which reports through its own listener interface.
 * Every listener has an onComplete that receives the parsed result and a generic onError that
 * receives the failed OkGo Response. The sign-in status listener is the exception and has no error
 * path. Callers of the recommended-course and column-icon loads pass the values that select what
 * comes back.
 */
package com.project.h3c.model;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.bean.HomeLiveBean;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.bean.NewsDetailBean;

import java.util.List;

/**
 * 首页数据: 活动、轮播图、热门直播、资讯、推荐课程、栏目图标、签到状态.
 */
public interface IHomeModel {

    void loadHomeBanner(HomeBannerOnLoadListener listener);

    void loadHomeHeaderBanner(HomeHeaderBannerOnLoadListener listener);

    void loadHomeLive(HomeLiveLoadListener listener);

    void loadHomeNewsListData(HomeNewsListOnLoadListener listener);

    /**
     * Callers choose the page and the courseRecommend value, and the results come back as
     * CourseRecommend items.
     */
    void loadHomeRecommendCourse(HomeRecommendCourseLoadListener listener, String courseRecommend, int page);

    void loadHomeRecommendIcon(HomeRecommendIconLoadListener listener, String columnRecommendValue);

    /**
     * The listener has no onError, so callers get no error callback from this load.
     */
    void loadisSignData(LoadisSignListener listener);

    /**
     * onError is generic in the response body type, so one listener accepts a failed Response of
     * any body type.
     */
    interface HomeBannerOnLoadListener {
        void onComplete(List<HomeBean> list);

        <T> void onError(Response<T> response);
    }

    interface HomeHeaderBannerOnLoadListener {
        void onComplete(List<HomeBean> list);

        <T> void onError(Response<T> response);
    }

    interface HomeLiveLoadListener {
        void onComplete(List<HomeLiveBean> list);

        <T> void onError(Response<T> response);
    }

    interface HomeNewsListOnLoadListener {
        void onComplete(List<NewsDetailBean> list);

        <T> void onError(Response<T> response);
    }

    interface HomeRecommendCourseLoadListener {
        void onComplete(List<CourseAllBean.CourseRecommend> list);

        <T> void onError(Response<T> response);
    }

    interface HomeRecommendIconLoadListener {
        void onComplete(List<HomeBean> list);

        <T> void onError(Response<T> response);
    }

    interface LoadisSignListener {
        void onComplete(HomeBean bean);
    }
}
