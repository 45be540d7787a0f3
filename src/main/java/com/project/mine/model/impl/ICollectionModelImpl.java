/*
 * Loads a user's favourite courses. Both methods build the same JSON body and post it to the same
 * collectCourseList endpoint. They differ only in the callback, which is given this model and the
 * caller's listener and decides which listener hears the result.
 */
package com.project.mine.model.impl;

import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.mine.model.MyColModel;

import app.mine.model.callback.CollectionListCallback;
import app.mine.model.callback.CollectionMoreCallback;

import java.util.HashMap;

import org.json.JSONObject;

public class ICollectionModelImpl implements MyColModel {
    @Override
    public void loadColData(ColOnLoadListener listener, String userid, int page, int num, String type) {

        // All values are strings. For example, page 2, num 10 and type "1" become {"userId":…,
        // "page":"2", "num":"10", "courseType":"1"}.
        HashMap<String, String> colMap = new HashMap<>();
        colMap.put("userId", userid);
        colMap.put("page", String.valueOf(page));
        colMap.put("num", String.valueOf(num));
        colMap.put("courseType", type);

        JSONObject json = new JSONObject(colMap);

        // The body is sent as a JSON string rather than form fields, and this model is passed
        // along with the request.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.collectCourseList, this, json.toString(), new CollectionListCallback(ICollectionModelImpl.this, listener));
    }

    @Override
    public void loadColMoreData(ColMoreOnLoadListener listener, String userid, int page, int num, String type) {
        HashMap<String, String> colMap = new HashMap<>();
        colMap.put("userId", userid);
        colMap.put("page", String.valueOf(page));
        colMap.put("num", String.valueOf(num));
        colMap.put("courseType", type);

        JSONObject json = new JSONObject(colMap);

        HttpManager.getInstance().postRequestUpJson(UrlPaths.collectCourseList, this, json.toString(), new CollectionMoreCallback(ICollectionModelImpl.this, listener));
    }
}
