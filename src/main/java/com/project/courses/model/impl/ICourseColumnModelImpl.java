/*
 * Loads a course column's text data and its course list, each as a JSON object posted through
 * HttpManager. The list loaders read the user and company ids from AppPreferences at call time and
 * fix the page size to Constant.PageSize, so callers pass only the column ids, the sort order and
 * the page. The first-load and load-more methods build the same body for the same endpoint and
 * differ only in their callback.
 */
package com.project.courses.model.impl;

import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.courses.model.CourseColumnModel;

import app.user.AppPreferences;
import app.courses.model.callback.CourseColumnCallback;
import app.courses.model.callback.CourseColumnErLevelCallback;
import app.courses.model.callback.CourseColumnErLevelMoreCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICourseColumnModelImpl implements CourseColumnModel {
    @Override
    public void loadCourseColumnData(CourseColumnLoadListener loadListener, String id, String rootcompanyid) {
        // Only the column id and the company id are posted, to columnSub. The result goes to
        // CourseColumnCallback along with the caller's listener.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("rootcompanyid", rootcompanyid);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.columnSub, this, jsonObject.toString(), new CourseColumnCallback(this,loadListener));
    }

    @Override
    public void loadErLevelSingleData(ErLevelSingleLoadListener loadListener, int courseColumnYi, String courseColumn, int orderBy, int page) {
        Map<String, String> params = new HashMap<>();
        // Both column ids are sent: the int one as a decimal string under courseColumnYi, and the
        // string one as given under courseColumn.
        params.put("courseColumnYi", String.valueOf(courseColumnYi));
        params.put("courseColumn", courseColumn);
        params.put("orderBy", String.valueOf(orderBy));
        params.put("page", String.valueOf(page));
        // Page size is not an argument here, so every page asks for Constant.PageSize rows and a
        // caller cannot change the size for a single request.
        params.put("num", String.valueOf(Constant.PageSize));
        // Read at request time, so a user id changed in AppPreferences shows up in the next
        // request.
        params.put("userId", AppPreferences.getUserId());
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getColumnCourse, this, jsonObject.toString(), new CourseColumnErLevelCallback(this,loadListener));
    }

    @Override
    public void loadErLevelSingleMoreData(ErLevelSingleMoreLoadListener loadListener, int courseColumnYi, String courseColumn, int orderBy, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("courseColumnYi", String.valueOf(courseColumnYi));
        params.put("courseColumn", courseColumn);
        params.put("orderBy", String.valueOf(orderBy));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userId", AppPreferences.getUserId());
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getColumnCourse, this, jsonObject.toString(), new CourseColumnErLevelMoreCallback(this,loadListener));
    }
}
