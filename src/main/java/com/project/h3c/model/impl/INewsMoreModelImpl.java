/*
 * Pages through the items of one column from a single endpoint, using Constant.PageSize as the
 * item count. Both methods send identical JSON bodies through HttpManager and differ only in the
 * callback and listener that get the result.
 */
package com.project.h3c.model.impl;

import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.h3c.model.INewsMoreModel;

import app.user.AppPreferences;
import model.callback.NewsMoreListCallback;
import model.callback.HomeNewsMoreCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class INewsMoreModelImpl implements INewsMoreModel {
    /**
     * The id argument is sent as "courseColumn"; for id 5 and page 2 the body holds
     * "courseColumn":"5" and "page":"2".
     */
    @Override
    public void loadHomeNewsListData(final HomeNewsListOnLoadListener listener, int id, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("courseColumn", String.valueOf(id));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userId", AppPreferences.getUserId());
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getErColumnCourse, this, paramsJson.toString(), new NewsMoreListCallback(this, listener));
    }

    /**
     * Same request as loadHomeNewsListData; only the callback and listener differ.
     */
    @Override
    public void loadHomeNewsMoreData(final HomeNewsMoreOnLoadListener listener, int id, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("courseColumn", String.valueOf(id));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userId", AppPreferences.getUserId());
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getErColumnCourse, this, paramsJson.toString(), new HomeNewsMoreCallback(this, listener));
    }
}
