/*
 * Requests one page of lecture events for the current user and company over OkGo, and returns a
 * LiveData that the caller observes for the result. Each call builds a new LiveData and hands it
 * to CourseEventCallback together with the view model and the activity, so the result of one call
 * never reaches observers of another.
 */
package com.project.h3c.model;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseViewModel;
import com.project.base.bean.EventBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;

import java.util.List;

import app.h3c.ui.callback.CourseEventCallback;
import app.user.AppPreferences;

/**
 * 活动讲座: one page of the lectures.
 */
public class CourseEventVM extends BaseViewModel {

    public CourseEventVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns at once with an empty LiveData. The request is tagged with this view model, so OkGo
     * can cancel it by that tag.
     */
    public LiveData<List<EventBean>> loadCourseMoreData(Activity activity, int page) {
        MutableLiveData<List<EventBean>> liveData = new MutableLiveData<>();
        OkGo.<String>get(UrlPaths.getActivityLectureList)
                .tag(this)
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(Constant.PageSize))
                .params("userid", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .execute(new CourseEventCallback(this, activity, liveData));
        return liveData;
    }
}
