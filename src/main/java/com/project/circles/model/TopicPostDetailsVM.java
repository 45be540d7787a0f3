/*
 * Backs a topic post detail screen. It loads one page of data for a post id, sends a like action,
 * follows or unfollows a user, adds a comment and deletes by id. Most calls send a JSON body
 * through HttpManager, but follow and unfollow use OkGo form posts with different key names. Each
 * request gets a callback built with this view model. Nothing in this class assigns the six
 * LiveData fields; the screen reads them through the getters.
 */
package com.project.circles.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseViewModel;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.circles.bean.TopicPostBean;

import app.user.AppPreferences;
import app.circles.topic.callback.TopicPostDetailsCallback;
import app.circles.topic.callback.TopicPostZanCallback;
import app.circles.topic.callback.TopicPostCancelAttentionCallback;
import app.circles.topic.callback.TopicPostAttentionCallback;
import app.circles.topic.callback.TopicPostCommentCallback;
import app.circles.topic.callback.TopicPostDeleteCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopicPostDetailsVM extends BaseViewModel {

    public MutableLiveData<TopicPostBean> liveData = new MutableLiveData<>();
    public MutableLiveData<Integer> isZanData = new MutableLiveData<>();
    public MutableLiveData<Object> isCancelAttentionData = new MutableLiveData<>();
    public MutableLiveData<Object> isAttentionData = new MutableLiveData<>();
    public MutableLiveData<Object> addCommentData = new MutableLiveData<>();
    public MutableLiveData<Object> deletedData = new MutableLiveData<>();
    /**
     * Weakly held Context from the latest loadData call, so the caller's Activity can still be
     * garbage collected.
     */
    public WeakReference mView;

    public TopicPostDetailsVM(@NonNull Application application) {
        super(application);
    }

    /**
     * @param num   每页显示条数
     */
    public void loadData(int id, int page, int num, int state, Context context) {
        // Unlike the other loaders, the page size here comes from the caller rather than from
        // Constant.PageSize.
        mView = new WeakReference(context);
        loadTopicPostData(id,page,num,state,context);

    }

    private void loadTopicPostData(int id, int page, int num, int state, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(num));
        map.put("userId", AppPreferences.getUserId());
        JSONObject jsonObject = new JSONObject(map);
        // state is not part of the request body; it is passed only to the callback, together with
        // the context.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.selectQzHtCommentPl, this, jsonObject.toString(), new TopicPostDetailsCallback(this,state,context));
    }



    /**
     * Returns the field named liveData, so the getter's name does not match the field's.
     */
    public MutableLiveData<TopicPostBean> getTopicPostData() {
        return liveData;
    }




    public MutableLiveData<Integer> getIsZanData() {
        return isZanData;
    }

    public MutableLiveData<Object> getIsCancelAttentionData() {
        return isCancelAttentionData;
    }

    public MutableLiveData<Object> getIsAttentionData() {
        return isAttentionData;
    }

    public MutableLiveData<Object> getAddCommentData() {
        return addCommentData;
    }

    public MutableLiveData<Object> getDeletedData() {
        return deletedData;
    }

    /**
     * 点赞
     */
    public void loadPrise(int id,int actionType) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppPreferences.getUserId());
        map.put("byId", String.valueOf(id));
        // The same endpoint and callback are used whatever actionType is, so the value passed is
        // the only thing in the request that tells the server what to do. It is sent as text, so 1
        // becomes "1".
        map.put("actionType", String.valueOf(actionType));
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.thumbCancelQzDtHtPlDz, this, jsonObject.toString(),new TopicPostZanCallback(this));
    }



    /**
     * 取消关注
     */
    public void loadCancelAttention(int id) {
        // Form post keyed userid and followUserid, lowercase unlike the userId of the JSON bodies;
        // the int id is turned into text first.
        OkGo.<String>post(UrlPaths.deleteMyFollowLecturer)
                .tag(this)
                .params("userid",AppPreferences.getUserId())
                .params("followUserid", String.valueOf(id))
                .execute(new TopicPostCancelAttentionCallback(this));
    }

    /**
     * 关注好老师
     */
    public void loadAttention(int id) {
        // Same parameters as the cancel call above; only the endpoint and callback differ.
        OkGo.<String>post(UrlPaths.addMyFollowLecturer)
                .tag(this)
                .params("userid",AppPreferences.getUserId())
                .params("followUserid", String.valueOf(id))
                .execute(new TopicPostAttentionCallback(this));
    }

    /**
     * 发送评论
     */
    public void loadAddComment(int id, String content, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("userId", AppPreferences.getUserId());
        map.put("dtHtPlDesc", content);
        // type is sent as a string under the key cryptonym, and the content string goes into
        // dtHtPlDesc unchanged.
        map.put("cryptonym", String.valueOf(type));
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQzHtCommentPl, this, jsonObject.toString(), new TopicPostCommentCallback(this));
    }

    /**
     * 删除
     */
    public void loadDeleted(int id) {
        Map<String, String> map = new HashMap<>();
        // Only the id is sent; the body carries no user id.
        map.put("id", String.valueOf(id));
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteHtCommentPl, this, jsonObject.toString(), new TopicPostDeleteCallback(this));
    }


}
