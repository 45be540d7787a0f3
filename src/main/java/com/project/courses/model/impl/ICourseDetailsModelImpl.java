/*
 * Sends the requests behind course details: joining a course, loading course or live-course
 * details, getting a video play authorization, and reporting a user's video progress. Each method
 * builds a string map from its arguments and hands it to HttpManager together with this model and
 * a callback that wraps the caller's listener. Results reach the listener only through that
 * callback.
 */
package com.project.courses.model.impl;

import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.courses.model.CourseDetailsModel;

import app.courses.model.callback.CourseDetailsCallback;
import app.courses.model.callback.CourseLiveDetailsCallback;
import app.courses.model.callback.CourseDetailsUpdateUserVPCallback;
import app.courses.model.callback.CourseDetailsVideoPlayAuthCallback;
import app.courses.model.callback.CourseDetailsBuyCourseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Most calls post a JSON body. Live-course details pass the map itself to getRequest instead.
 */
public class ICourseDetailsModelImpl implements CourseDetailsModel {
    @Override
    public void loadBuyCourse(BuyCourseListener loadListener, String userId, String courseId, String isRequired, String sourceForm) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("courseId", courseId);
        params.put("isrequired", isRequired);
        params.put("sourceform", sourceForm);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addKcUserCourseJoin, this, jsonObject.toString(), new CourseDetailsBuyCourseCallback(this,loadListener));
    }

    @Override
    public void loadCourseDetailsData(CourseDetailsLoadListener loadListener, String id, String userid) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The user is keyed as userId here, while loadCourseLiveDetailsData keys it as userid.
        params.put("userId", userid);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getCourseDetails, this, jsonObject.toString(), new CourseDetailsCallback(this,loadListener));
    }

    @Override
    public void loadCourseLiveDetailsData(CourseLiveDetailsLoadListener loadListener, String id, String userid) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The key is lower-case userid, unlike the userId in loadCourseDetailsData.
        params.put("userid", userid);
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseById, this, params, new CourseLiveDetailsCallback(this,loadListener));
    }

    @Override
    public void loadVideoPlayAuth(VideoPlayAuthListener loadListener, String videoId) {
        Map<String, String> params = new HashMap<>();
        // The video id is sent under the key id, not videoId.
        params.put("id", videoId);
        JSONObject jsonObject=new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.aliyunVideoPlayAuth,this,jsonObject.toString(),new CourseDetailsVideoPlayAuthCallback(this,loadListener));
    }

    @Override
    public void loadshowupdateUserVP(UpdateUserVPLoadListener loadListener, String userId, String videoId, String courseId, String playper, String completedNum) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("videoId", videoId);
        params.put("courseId", courseId);
        params.put("playper", playper);
        params.put("completedNum", completedNum);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserVideoPlayper, this, jsonObject.toString(), new CourseDetailsUpdateUserVPCallback(this,loadListener));
    }
}
