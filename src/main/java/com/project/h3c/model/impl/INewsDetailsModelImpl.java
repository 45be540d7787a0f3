/*
 * Backs the news detail screen: loading the item, listing and adding its comments, and recording
 * that it was read. Three methods post a JSON body through HttpManager. addNewsReadRecord instead
 * uses an OkGo POST with form parameters. Every request is tagged with this model, and each result
 * reaches the caller's listener through a callback built from this model and that listener.
 */
package com.project.h3c.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.h3c.model.INewsDetailsModel;

import app.user.AppPreferences;
import model.callback.NewsDetailsCallback;
import model.callback.GetNewsCommentListCallback;
import model.callback.AddNewsCommentCallback;
import model.callback.AddNewsReadRecordCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class INewsDetailsModelImpl implements INewsDetailsModel {
    /**
     * cryptonym is an int sent as its string form; content is placed in the body as given.
     */
    @Override
    public void addNewsComment(final AddNewsCommentListener listener, int courseId, String content, int cryptonym) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("content", content);
        params.put("cryptonym", String.valueOf(cryptonym));
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addKcCourseReviewList, this, paramsJson.toString(), new AddNewsCommentCallback(this, listener));
    }

    /**
     * Sent as form fields with lower-case keys "userid" and "newsid", not as a JSON body.
     */
    @Override
    public void addNewsReadRecord(final AddNewsReadRecordListener listener, int newsId) {
        ((PostRequest) OkGo.post(UrlPaths.addNewsReadRecord)
                .tag(this))
                .params("userid", AppPreferences.getUserId())
                .params("newsid", String.valueOf(newsId))
                .execute(new AddNewsReadRecordCallback(this, listener));
    }

    /**
     * Same endpoint and body as the review-list loads in INewsCommentMoreModelImpl; only the
     * callback type differs.
     */
    @Override
    public void getNewsCommentListData(final GetNewsCommentListListener listener, int courseId, int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("courseId", String.valueOf(courseId));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(pageSize));
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.kcCourseReviewList, this, paramsJson.toString(), new GetNewsCommentListCallback(this, listener));
    }

    /**
     * The item is looked up by the key "id", together with the current user id.
     */
    @Override
    public void loadNewsDetailsData(final NewsDetailsOnLoadListener listener, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppPreferences.getUserId());
        params.put("id", String.valueOf(id));
        JSONObject paramsJson = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getCourseDetails, this, paramsJson.toString(), new NewsDetailsCallback(this, listener));
    }
}
