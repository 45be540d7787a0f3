/*
 * Loads one course's reviews page by page from a single review-list endpoint. Both methods build
 * the same JSON body and post it through HttpManager tagged with this model; they differ only in
 * the callback and listener that receive the result.
 */
package com.project.h3c.model.impl;

import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.h3c.model.INewsCommentMoreModel;

import app.user.AppPreferences;
import model.callback.NewsCommentListCallback;
import model.callback.NewsCommentMoreCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class INewsCommentMoreModelImpl implements INewsCommentMoreModel {
    /**
     * For courseId 12, page 1 and pageSize 10 the body is {"userId":…, "courseId":"12",
     * "page":"1", "num":"10"}, with every value a string.
     */
    @Override
    public void loadNewsCommentListData(final NewsCommentListOnLoadListener listener, int courseId, int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(pageSize));
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.kcCourseReviewList, this, paramsJson.toString(), new NewsCommentListCallback(this, listener));
    }

    /**
     * The page is sent exactly as given; moving to the next page is left to the caller.
     */
    @Override
    public void loadNewsCommentMoreData(final NewsCommentMoreOnLoadListener listener, int courseId, int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(pageSize));
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.kcCourseReviewList, this, paramsJson.toString(), new NewsCommentMoreCallback(this, listener));
    }
}
