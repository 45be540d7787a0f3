/*
 * Requests the signed-in user's followed topics page by page and cancels a follow on the server.
 * Each request hands this view model to its callback. The two LiveData fields are never assigned
 * in this class; screens observe them through the getters.
 */
package com.project.circles.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseViewModel;
import com.project.base.bean.TeacherInfoList;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;

import app.user.AppPreferences;
import app.circles.topic.callback.AttenTopicListCallback;
import app.circles.topic.callback.AttenTopicCancelCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AttenTopicVM extends BaseViewModel {
    public MutableLiveData<List<TeacherInfoList>> liveData = new MutableLiveData<>();
    public MutableLiveData<Object> cancelData = new MutableLiveData<>();
    /**
     * Holds the caller's Context weakly, so the view model does not keep a finished Activity from
     * being collected. Each loadData call replaces it.
     */
    public WeakReference mView;

    public AttenTopicVM(@NonNull Application application) {
        super(application);
    }


    public void loadData(int page, Context context) {
        mView = new WeakReference(context);
        loadRefresh(page, context);

    }

    private void loadRefresh(int page, Context context) {
        // GET query carrying userid, the requested page, num from Constant.PageSize and a fixed
        // type of 3. Tagging with this view model lets OkGo cancel these requests by that tag.
        OkGo.<String>get(UrlPaths.getMyFollow)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("page", String.valueOf(page))
                .params("num", String.valueOf(Constant.PageSize))
                .params("type",3)
                .execute(new AttenTopicListCallback(this));

    }
    public MutableLiveData<List<TeacherInfoList>> getLiveData() {
        return liveData;
    }
    public MutableLiveData<Object> getCancelData() {
        return cancelData;
    }

    public void loadCancelAttention(int byId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppPreferences.getUserId());
        map.put("byId", String.valueOf(byId));
        // Sent as a JSON body; byId 42 gives {"userId":"…","byId":"42"}. Every value is a string,
        // and the key is userId here but userid in the GET above.
        JSONObject jsonObject = new JSONObject(map);
        HttpManager.getInstance().postRequestUpJson(UrlPaths.cancelQzKeepDtHt, this, jsonObject.toString(), new AttenTopicCancelCallback(this));
    }
}
