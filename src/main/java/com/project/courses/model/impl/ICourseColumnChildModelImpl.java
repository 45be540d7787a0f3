/*
 * Posts a column's course-list query as a JSON body to getColumnCourse, for either the first page
 * or a further page. Both methods build the same seven-key map from their arguments and differ
 * only in the callback that wraps the caller's listener.
 */
package com.project.courses.model.impl;

import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.courses.model.CourseColumnChildModel;

import app.courses.model.callback.CourseColumnChildCallback;
import app.courses.model.callback.CourseColumnChildMoreCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICourseColumnChildModelImpl implements CourseColumnChildModel {
    @Override
    public void loadErLevelSingleData(ErLevelSingleLoadListener loadListener, String courseColumn, int orderBy, int page, int num, String userid, String rootcompanyid) {
        Map<String, String> params = new HashMap<>();
        // The interface names this argument courseColumnYi, but its value is sent under the key
        // courseColumn.
        params.put("courseColumn", courseColumn);
        // orderBy, page and num become decimal strings, so an orderBy of 1 is sent as
        // "orderBy":"1".
        params.put("orderBy", String.valueOf(orderBy));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("learnLevel", "");
        params.put("userId", userid);
        params.put("rootcompanyid", rootcompanyid);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getColumnCourse, this, jsonObject.toString(), new CourseColumnChildCallback(this,loadListener));
    }

    @Override
    public void loadErLevelSingleMoreData(ErLevelSingleMoreLoadListener loadListener, String courseColumn, int orderBy, int page, int num, String userid, String rootcompanyid) {
        Map<String, String> params = new HashMap<>();
        params.put("courseColumn", courseColumn);
        params.put("orderBy", String.valueOf(orderBy));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("learnLevel", "");
        params.put("userId", userid);
        params.put("rootcompanyid", rootcompanyid);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getColumnCourse, this, jsonObject.toString(), new CourseColumnChildMoreCallback(this,loadListener));
    }
}
