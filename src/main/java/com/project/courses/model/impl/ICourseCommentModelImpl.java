/*
 * Adds a comment to a course and loads a course's comments in pages, each by posting a JSON object
 * built from a string map through HttpManager. Adding goes to addKcCourseReviewList. The first
 * page and further pages both go to kcCourseReviewList with the same body and differ only in their
 * callback. The listing calls take the user id from AppPreferences, while adding takes it from the
 * caller.
 */
package com.project.courses.model.impl;

import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.courses.model.CourseCommentModel;

import app.user.AppPreferences;
import app.courses.model.callback.CourseAddCommentCallback;
import app.courses.model.callback.CourseCommentCallback;
import app.courses.model.callback.MoreCommentCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICourseCommentModelImpl implements CourseCommentModel {
    @Override
    public void loadCourseAddCommentData(CourseAddCommentLoadListener loadListener, String userId, String courseId, String comment, int isCryptonym) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // String.valueOf returns a String courseId unchanged, but a null courseId becomes the text
        // "null".
        params.put("courseId", String.valueOf(courseId));
        params.put("content", comment);
        // The int flag is sent as its decimal string under the key cryptonym.
        params.put("cryptonym", String.valueOf(isCryptonym));
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addKcCourseReviewList, this, jsonObject.toString(), new CourseAddCommentCallback(this,loadListener));
    }

    @Override
    public void loadCourseCommentData(CourseCommentLoadListener loadListener, String courseId, int page, int num) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // Taken from stored preferences at call time, not from the caller.
        params.put("userId", AppPreferences.getUserId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.kcCourseReviewList, this, jsonObject.toString(), new CourseCommentCallback(this,loadListener));
    }
    @Override
    public void loadMoreCommentData(MoreCommentLoadListener loadListener, String courseId, int page, int num) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("userId", AppPreferences.getUserId());
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));
        JSONObject jsonObject = new JSONObject(params);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.kcCourseReviewList, this, jsonObject.toString(), new MoreCommentCallback(this,loadListener));
    }
}
