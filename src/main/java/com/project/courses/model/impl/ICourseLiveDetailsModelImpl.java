/*
 * Sends the requests behind live-course details: joining a course, loading course and live-course
 * details, getting a live video play authorization, and reporting video progress. Four of the five
 * methods build the same bodies and hit the same endpoints as ICourseDetailsModelImpl; they differ
 * only in their callback classes and in the listener types from CourseLiveModel. The
 * play-authorization call is the exception: it goes to getVideoPlayAuth, with the id under the key
 * videoId, through postRequest.
 */
package com.project.courses.model.impl;

import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.courses.model.CourseLiveModel;

import app.courses.model.callback.CourseDetailsLoadCallback;
import app.courses.model.callback.CourseLiveDetailsLoadCallback;
import app.courses.model.callback.CourseLiveUpdateUserVPCallback;
import app.courses.model.callback.CourseLiveVideoPlayAuthCallback;
import app.courses.model.callback.CourseLiveBuyCourseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICourseLiveDetailsModelImpl implements CourseLiveModel {
    @Override
    public void loadBuyCourse(BuyCourseListener loadListener, String userId, String courseId, String isRequired, String sourceForm) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("courseId", courseId);
        params.put("isrequired", isRequired);
        params.put("sourceform", sourceForm);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addKcUserCourseJoin, this, jsonObject.toString(), new CourseLiveBuyCourseCallback(this,loadListener));
    }

    @Override
    public void loadCourseDetailsData(CourseDetailsLoadListener loadListener, String id, String userid) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", userid);
        JSONObject jsonObject = new JSONObject(params);
        // Same request as loadCourseDetailsData in ICourseDetailsModelImpl; the result goes to
        // CourseDetailsLoadCallback.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getCourseDetails, this, jsonObject.toString(), new CourseDetailsLoadCallback(this,loadListener));
    }

    @Override
    public void loadCourseLiveDetailsData(CourseLiveDetailsLoadListener loadListener, String id, String userid) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Lower-case userid key, as in the other model's live-details call; the map is passed to
        // getRequest as is, with no JSON step.
        params.put("userid", userid);
        HttpManager.getInstance().getRequest(UrlPaths.getLiveBroadcastCourseById, this, params, new CourseLiveDetailsLoadCallback(this,loadListener));
    }

    @Override
    public void loadLiveVideoPlayAuth(VideoPlayAuthListener loadListener, String videoId) {
        // The map goes to postRequest as a map, not as a JSON string.
        HashMap<String, String> params = new HashMap<>();
        // The key here is videoId, whereas ICourseDetailsModelImpl sends its video id under the
        // key id to aliyunVideoPlayAuth.
        params.put("videoId", videoId);
        HttpManager.getInstance().postRequest(UrlPaths.getVideoPlayAuth,this,params,new CourseLiveVideoPlayAuthCallback(this,loadListener));
    }

    @Override
    public void loadshowupdateUserVP(UpdateUserVPLoadListener loadListener, String userId, String videoId, String courseId, String playper, String completedNum) {
        Map<String, String> params = new HashMap<>();
        // Progress values pass through as strings, with the same keys and endpoint as the version
        // in ICourseDetailsModelImpl; only the callback differs.
        params.put("userId", userId);
        params.put("videoId", videoId);
        params.put("courseId", courseId);
        params.put("playper", playper);
        params.put("completedNum", completedNum);
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.updateKcUserVideoPlayper, this, jsonObject.toString(), new CourseLiveUpdateUserVPCallback(this,loadListener));
    }
}
