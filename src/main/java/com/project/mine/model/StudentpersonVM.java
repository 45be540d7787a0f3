/*
 * View model for a student's profile page. loadData keeps a weak reference to the context and asks
 * for the profile of the viewed user. isPrise and loadAttention post to paths the caller chooses.
 * Each request passes this view model, plus the current state where there is one, to its own
 * callback. Every request is tagged with this view model, so OkGo can cancel them all together by
 * tag. Results are exposed as three MutableLiveData holders that the UI observes.
 */
package com.project.mine.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.project.base.base.BaseViewModel;
import com.project.base.config.UrlPaths;
import com.project.mine.bean.MineOtherUserBean;

import app.user.AppPreferences;
import app.mine.student.callback.StudentInfoCallback;
import app.mine.student.callback.StudentZanCallback;
import app.mine.student.callback.StudentFollowCallback;

import java.lang.ref.WeakReference;

public class StudentpersonVM extends BaseViewModel {
    /**
     * A weak, raw-typed reference, so the view model does not keep the context alive. It is set
     * only in loadData and may be null before that.
     */
    public WeakReference mView;
    /**
     * Profile data of the viewed user. Each getter below returns the current instance of its
     * field.
     */
    public MutableLiveData<MineOtherUserBean> liveData = new MutableLiveData<>();
    public MutableLiveData<Object> isZanData = new MutableLiveData<>();
    /**
     * The only holder with a setter, so a different instance can be swapped in.
     */
    public MutableLiveData<Integer> isAenData = new MutableLiveData<>();

    public StudentpersonVM(@NonNull Application application) {
        super(application);

    }

    public MutableLiveData<Integer> getIsAenData() {
        return isAenData;
    }


    public MutableLiveData<Object> getIsZanData() {
        return isZanData;
    }

    public MutableLiveData<MineOtherUserBean> getLiveData() {
        return liveData;
    }

    /**
     * 学生个人主页
     *
     * @param seeUserid
     */
    public void getSeeInfoByUserid(String seeUserid, String source) {
        ((GetRequest) OkGo.get(UrlPaths.getSeeUserInfoByUserid)
                .tag(this))
                .params("userid", AppPreferences.getUserId())
                .params("rootcompanyid", AppPreferences.getRootCompanyId())
                .params("seeUserid", seeUserid)
                .params("source", source)
                .execute(new StudentInfoCallback(StudentpersonVM.this));

    }

    /**
     * 点赞
     *
     * @param zanState
     */
    public void isPrise(String zanPath, int zanState, String seeUserId) {
        ((PostRequest) OkGo.post(zanPath)
                .tag(this))
                .params("userid", AppPreferences.getUserId())
                .params("seeUserid", seeUserId)
                .execute(new StudentZanCallback(StudentpersonVM.this, zanState));
    }

    /**
     * 关注
     */
    public void loadAttention(String followStatePath, int followState, String seeUserId) {
        ((PostRequest) OkGo.post(followStatePath)
                .tag(this))
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", seeUserId)
                .execute(new StudentFollowCallback(StudentpersonVM.this, followState));
    }

    /**
     * Stores the context first and then sends the GET request. The request also includes the
     * logged-in user id and root company id read from AppPreferences at call time.
     */
    public void loadData(String seeUserid, String source, Context context) {
        mView = new WeakReference(context);
        getSeeInfoByUserid(seeUserid, source);
    }

    /**
     * This replaces the instance itself, so observers attached to the old holder receive no later
     * values.
     */
    public void setIsAenData(MutableLiveData<Integer> isAenData) {
        this.isAenData = isAenData;
    }
}
