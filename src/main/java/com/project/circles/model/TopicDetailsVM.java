/*
 * Drives a topic detail screen. loadData fetches one page of a topic's details in the given sort
 * order, and further calls delete the topic or follow and unfollow it. Every request is a JSON
 * POST through HttpManager with a callback that receives this view model. The three LiveData
 * fields are not set anywhere in this class and are observed through the getters.
 */
package com.project.circles.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.project.base.base.BaseViewModel;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.circles.bean.TopDetailsBean;

import app.user.AppPreferences;
import app.circles.topic.callback.TopicDetailsCallback;
import app.circles.topic.callback.TopicDeleteCallback;
import app.circles.topic.callback.TopicCancelAttentionCallback;
import app.circles.topic.callback.TopicAttentionCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopicDetailsVM extends BaseViewModel {

    public MutableLiveData<TopDetailsBean> liveData = new MutableLiveData<>();
    public MutableLiveData<Object> deletedData = new MutableLiveData<>();
    public MutableLiveData<Object> attentionData = new MutableLiveData<>();
    /**
     * Weak reference to the Context from the latest loadData call, so the view model never keeps
     * an Activity from being garbage collected.
     */
    public WeakReference mView;

    public TopicDetailsVM(@NonNull Application application) {
        super(application);
    }

    public void loadData(int page, int id, int orderBy, Context context) {
        mView = new WeakReference(context);
        loadDeatils(page, id, orderBy, context);
    }

    private void loadDeatils(int page, int id, int orderBy, Context context) {
        // For page 1, id 7 and orderBy 0 the body is
        // {"page":"1","num":"<PageSize>","userId":"…","id":"7","orderBy":"0"}. All values are
        // strings because the map is Map<String,String>.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("userId", AppPreferences.getUserId());
        map.put("id", String.valueOf(id));
        map.put("orderBy", String.valueOf(orderBy));
        JSONObject jsonObject = new JSONObject(map);
        // The context goes to the callback as well as into mView.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.htDetails, this, jsonObject.toString(), new TopicDetailsCallback(this, context));
    }

    public MutableLiveData<Object> getAttentionData() {
        return attentionData;
    }

    public MutableLiveData<Object> getDeletedData() {
        return deletedData;
    }

    public MutableLiveData<TopDetailsBean> getLiveData() {
        return liveData;
    }

    /**
     * 话题删除
     */
    public void loadDeleted(int id) {
        Map<String, String> map = new HashMap<>();
        // Only the topic id is sent; the delete request carries no user id.
        map.put("id", String.valueOf(id));
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteHt, this, jsonObject.toString(), new TopicDeleteCallback(this));
    }

    public void loadAttention(int id) {
        // Follow and unfollow build the same {userId, byId} body and differ only in endpoint and
        // callback, so the two bodies must be kept in step.
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppPreferences.getUserId());
        map.put("byId", String.valueOf(id));
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.addQzKeepDtHt, this, jsonObject.toString(), new TopicAttentionCallback(this));

    }

    public void loadCancelAttention(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppPreferences.getUserId());
        map.put("byId", String.valueOf(id));
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.cancelQzKeepDtHt, this, jsonObject.toString(), new TopicCancelAttentionCallback(this));
    }

}
