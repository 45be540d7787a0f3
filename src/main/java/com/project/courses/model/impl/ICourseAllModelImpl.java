/*
 * Implements the all-courses and all-lecturers loaders. Course requests put their arguments into a
 * string map, serialize it as a JSON object and post it through HttpManager to getErColumnCourse.
 * Lecturer requests are OkGo GETs with query parameters to getLecturerInfoList, tagged with this
 * model so OkGo can cancel them by that tag. In both cases the first-load and load-more methods
 * build identical requests, and they differ only in the callback class, which receives this model
 * and the caller's listener.
 */
package com.project.courses.model.impl;

import com.lzy.okgo.OkGo;
import com.project.base.bean.TeacherInfoList;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.base.core.utils.HttpManager;
import com.project.courses.model.CourseAllModel;

import app.user.AppPreferences;
import app.courses.model.callback.CourseAllCallback;
import app.courses.model.callback.CourseAllMoreCallback;
import app.courses.model.callback.TeacherAllCallback;
import app.courses.model.callback.TeacherAllMoreCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ICourseAllModelImpl implements CourseAllModel {
    @Override
    public void loadCourseAllListData(CourseAllOnLoadListener loadListener, int courseColumn, int page, int num, String userId, String rootCompanyId) {
        Map<String, String> params = new HashMap<>();
        // Numbers go in as strings because the map is String to String, so the JSON carries quoted
        // values: page 2 is sent as "page":"2", not as a number.
        params.put("courseColumn", String.valueOf(courseColumn));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("userId", userId);
        params.put("rootcompanyid", rootCompanyId);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getErColumnCourse, this, jsonObject.toString(), new CourseAllCallback(this,loadListener));
    }

    @Override
    public void loadCourseAllMoreData(CourseAllMoreOnLoadListener loadListener, int courseColumn, int page, int num, String userId, String rootCompanyId) {
        Map<String, String> params = new HashMap<>();
        params.put("courseColumn", String.valueOf(courseColumn));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        params.put("userId", userId);
        params.put("rootcompanyid", rootCompanyId);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getErColumnCourse, this, jsonObject.toString(), new CourseAllMoreCallback(this,loadListener));
    }

    @Override
    public void loadTeacherAllListData(TeacherAllOnLoadListener loadListener, int page, int num) {
        // Unlike the course loaders, the company id is read from AppPreferences at call time
        // rather than passed in by the caller.
        OkGo.<LzyResponse<List<TeacherInfoList>>>get(UrlPaths.getLecturerInfoList)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(num))
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new TeacherAllCallback(this,loadListener));
    }

    @Override
    public void loadTeacherAllMoreData(TeacherAllMoreOnLoadListener loadListener, int page, int num) {
        // Same GET and parameters as loadTeacherAllListData; only the callback type differs.
        OkGo.<LzyResponse<List<TeacherInfoList>>>get(UrlPaths.getLecturerInfoList)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(num))
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new TeacherAllMoreCallback(this,loadListener));
    }
}
