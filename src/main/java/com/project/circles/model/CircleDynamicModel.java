/*
 * Loads one page of circle posts from a URL the caller chooses, and follows a user. Each request
 * uses its own callback, which receives this view model. Screens observe the list and follow
 * results through the two LiveData getters; nothing in this class sets those fields.
 */
package com.project.circles.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseViewModel;
import com.project.base.core.utils.HttpManager;
import com.project.circles.bean.DynamicDataItem;

import app.user.AppPreferences;
import app.circles.topic.callback.DynamicListCallback;
import app.circles.topic.callback.DynamicAttentionCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CircleDynamicModel extends BaseViewModel {
    public WeakReference mView;
    public MutableLiveData<List<DynamicDataItem>> liveData = new MutableLiveData<>();
    public MutableLiveData<Integer> attentionData = new MutableLiveData<>();

    public CircleDynamicModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Only the URL varies between calls, so one model can serve any feed endpoint that accepts the
     * same page, num and userId JSON body.
     */
    public void loadData(Context context, int page, int pageNum, String url) {
        mView = new WeakReference(context);
        loadRefresh(url, page, pageNum);
    }

    private void loadRefresh(String url, int page, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(pageNum));
        map.put("userId", AppPreferences.getUserId());
        // page and pageNum are sent as strings; page 2 with pageNum 10 becomes
        // {"page":"2","num":"10","userId":"…"}.
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(url, this, jsonObject.toString(), new DynamicListCallback(this));
    }

    public MutableLiveData<List<DynamicDataItem>> getLiveData() {
        return liveData;
    }

    public MutableLiveData<Integer> getAttentionData() {
        return attentionData;
    }

    public void loadAttention(String url, String byId) {
        // Unlike the JSON list request, following is a form post with lowercase userid and
        // followUserid, sent to whatever URL the caller passes.
        OkGo.<String>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", byId)
                .execute(new DynamicAttentionCallback(this));
    }


}
