/*
 * Sends the home screen's network requests, one method per home section plus a sign-in check. Each
 * method builds either an OkGo GET with query parameters or a JSON POST through HttpManager, and
 * tags the request with this model instance. The response goes to a callback made from this model
 * and the caller's listener, which receives the result. The class keeps no state of its own; user
 * id and root company id are read from AppPreferences on every call, so they reflect whoever is
 * signed in at that moment.
 */
package com.project.h3c.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.h3c.model.IHomeModel;

import app.user.AppPreferences;
import model.callback.HomeBannerCallback;
import model.callback.HomeNewsListCallback;
import model.callback.LoadIsSignCallback;
import model.callback.HomeHeaderBannerCallback;
import model.callback.HomeRecommendIconCallback;
import model.callback.HomeRecommendCourseCallback;
import model.callback.HomeLiveCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IHomeModelImpl implements IHomeModel {
    /**
     * Plain GET with no parameters; the listener is reached only through HomeBannerCallback.
     */
    @Override
    public void loadHomeBanner(final HomeBannerOnLoadListener listener) {
        ((GetRequest) OkGo.get(UrlPaths.getRecommendActivityLecture)
                .tag(this))
                .execute(new HomeBannerCallback(this, listener));
    }

    /**
     * Query keys are spelled "userId" and "rootcompanyid" here; each endpoint has its own
     * spelling, so keep them as written.
     */
    @Override
    public void loadHomeHeaderBanner(final HomeHeaderBannerOnLoadListener listener) {
        ((GetRequest) OkGo.get(UrlPaths.getHomepageRolation)
                .tag(this))
                .params("userId", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new HomeHeaderBannerCallback(this, listener));
    }

    /**
     * Sends a fixed num of 3, the same key the paged requests below use for their item count.
     */
    @Override
    public void loadHomeLive(final HomeLiveLoadListener listener) {
        ((GetRequest) OkGo.get(UrlPaths.getLiveBroadcastLater)
                .tag(this))
                .params("num", 3)
                .execute(new HomeLiveCallback(this, listener));
    }

    @Override
    public void loadHomeNewsListData(final HomeNewsListOnLoadListener listener) {
        ((GetRequest) OkGo.get(UrlPaths.courseByzixun)
                .tag(this))
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new HomeNewsListCallback(this, listener));
    }

    /**
     * The page is chosen by the caller and the item count is fixed at 8, so page 2 asks for items
     * of the second group of eight.
     */
    @Override
    public void loadHomeRecommendCourse(final HomeRecommendCourseLoadListener listener, String courseRecommend, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("courseRecommend", courseRecommend);
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(8));
        params.put("userId", AppPreferences.getUserId());
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        // Building the JSONObject from a Map of strings sends every value as a JSON string, for
        // example page 2 as "2", not the number 2.
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.courseRecommend, this, paramsJson.toString(), new HomeRecommendCourseCallback(this, listener));
    }

    @Override
    public void loadHomeRecommendIcon(final HomeRecommendIconLoadListener listener, String columnRecommendValue) {
        Map<String, String> params = new HashMap<>();
        params.put("columnRecommendValue", columnRecommendValue);
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        JSONObject paramsJson = new JSONObject(params);
        // Unlike the course request, this body carries no user id, only the column value and root
        // company id.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.columnRecommend, this, paramsJson.toString(), new HomeRecommendIconCallback(this, listener));
    }

    /**
     * This endpoint takes the key "userid" in lower case, unlike "userId" in the POST bodies.
     */
    @Override
    public void loadisSignData(final LoadisSignListener listener) {
        ((GetRequest) OkGo.get(UrlPaths.isTodaySign)
                .tag(this))
                .params("userid", AppPreferences.getUserId())
                .execute(new LoadIsSignCallback(this, listener));
    }
}
