/*
 * Starts the home screen's loads through an IHomeModel, and for each request one callback routes
 * the reply back to the view. The view is kept only through a weak reference, so a callback that
 * finds it gone drops the result. Every loader except loadHomeHeaderBanner returns early if the
 * view is already gone when it is called. The callbacks read viewRef directly, so it must stay
 * set.
 */
package app.presenter;

import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

import app.news.view.HomeView;

import java.lang.ref.WeakReference;

public class HomePresenter<T extends HomeView> {

    /**
     * The reference is weak so the presenter does not keep a closed screen alive; each callback
     * class reads it.
     */
    public WeakReference<T> viewRef;
    public IHomeModel model = new IHomeModelImpl();

    public HomePresenter(T view) {
        viewRef = new WeakReference<T>(view);
    }

    public void loadHomeBanner() {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadHomeBanner(new HomeBannerCallback(this));
        }
    }


    public void loadHomeHeaderBanner() {
        model.loadHomeHeaderBanner(new HomeHeaderBannerCallback(HomePresenter.this));

    }

    public void loadHomeLive() {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadHomeLive(new HomeLiveCallback(this));
        }
    }

    public void loadHomeNewsList() {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadHomeNewsListData(new HomeNewsListCallback(this));
        }
    }

    /**
     * 加载签到数据
     */
    public void loadSignData() {

        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            // The sign-in result is handled inline and shown through showBanner; the view is
            // fetched again because it may have been released while the request ran.
            model.loadisSignData(list -> { T view = viewRef.get(); if (view != null) { view.showBanner(list); } });
        }
    }

    /**
     * 加载当前页的图标
     */
    public void loadHomeRecommendIcon(String autoId) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadHomeRecommendIcon(new HomeRecommendIconCallback(this), autoId);
        }
    }

    /**
     * 加载当前页的推荐课程
     */
    public void loadHomeRecommendCourse(String autoId, int classifyId) {
        if (viewRef.get() == null) {
            return;
        }
        if (model != null) {
            model.loadHomeRecommendCourse(new HomeRecommendCourseCallback(this), autoId, classifyId);
        }
    }
}
