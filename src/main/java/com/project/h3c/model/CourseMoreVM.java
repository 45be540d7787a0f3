/*
 * Posts a JSON body asking for one page of recommended courses, and returns a LiveData that is
 * handed to CourseMoreCallback along with the page. The page that made the last request is kept
 * weakly in mView and replaced on every call.
 */
package com.project.h3c.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.project.base.base.BaseViewModel;
import com.project.base.bean.CourseAllBean;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.h3c.activity.ReCourseMoreActivity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.h3c.ui.callback.CourseMoreCallback;
import app.user.AppPreferences;

/**
 * 课程推荐: one page of the recommended courses.
 */
public class CourseMoreVM extends BaseViewModel {
    /**
     * Weak, so holding the page here does not keep it alive.
     */
    public WeakReference<ReCourseMoreActivity> mView = new WeakReference<>(null);

    public CourseMoreVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The JSON body is built from a string map, so every value is sent as a string, including the
     * page and the page size; for example, page 3 becomes "3". courseRecommend is always "1".
     */
    public LiveData<List<CourseAllBean.CourseRecommend>> loadCourseMoreData(ReCourseMoreActivity activity, int page) {
        // Overwrites the previous page's reference, so only the most recent caller is remembered.
        mView = new WeakReference<>(activity);
        MutableLiveData<List<CourseAllBean.CourseRecommend>> liveData = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("courseRecommend", "1");
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(Constant.PageSize));
        params.put("userId", AppPreferences.getUserId());
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.courseRecommend, this, new JSONObject(params).toString(),
                new CourseMoreCallback(this, liveData, activity));
        // The LiveData is returned before the response arrives.
        return liveData;
    }
}
