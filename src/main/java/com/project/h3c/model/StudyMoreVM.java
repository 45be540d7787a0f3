/*
 * Fetches the user's study record for a given number of days with OkGo and hands the response to
 * StudyMoreCallback. The result LiveData is a field rather than a return value, so a single
 * observer sees every load. mView keeps only the latest caller, and keeps it weakly.
 */
package com.project.h3c.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseViewModel;
import com.project.base.config.UrlPaths;
import com.project.h3c.bean.StudyingBean;

import java.lang.ref.WeakReference;

import app.h3c.ui.callback.StudyMoreCallback;
import app.user.AppPreferences;

/**
 * The study records of the last days, for the record page.
 */
public class StudyMoreVM extends BaseViewModel {
    /**
     * Weak, so holding the page here does not keep it alive.
     */
    public WeakReference<Context> mView = new WeakReference<>(null);
    public MutableLiveData<StudyingBean> liveData = new MutableLiveData<>();

    public StudyMoreVM(@NonNull Application application) {
        super(application);
    }

    /**
     * days is sent as given, without any check, and each call replaces mView before the request
     * goes out.
     */
    public void loadStudyRecord(Context context, String days) {
        mView = new WeakReference<>(context);
        OkGo.<String>get(UrlPaths.getUserStudyRecord)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("days", days)
                .execute(new StudyMoreCallback(this, context));
    }
}
