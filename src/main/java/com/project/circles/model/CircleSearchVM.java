/*
 * Runs circle searches in two steps. loadData sends a quick keyword lookup, and loadResult fetches
 * one typed, paged set of full results. Both are scoped to the signed-in user's id and root
 * company id. Following a user from the results is a separate form post. Each request hands this
 * view model to its callback, and screens read the three LiveData fields, which are never set
 * here, through the getters.
 */
package com.project.circles.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.OkGo;
import com.project.base.base.BaseViewModel;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.circles.bean.CircleSearchBean;

import app.user.AppPreferences;
import app.circles.topic.callback.SearchAttentionCallback;
import app.circles.topic.callback.CircleSearchVagueCallback;
import app.circles.topic.callback.SearchListCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleSearchVM extends BaseViewModel {
    public MutableLiveData<List<CircleSearchBean.CircleSearchBeanItem>> liveData = new MutableLiveData<>();
    public MutableLiveData<List<CircleSearchBean>> searchList = new MutableLiveData<>();
    public MutableLiveData<Integer> attentionData = new MutableLiveData<>();
    /**
     * Held weakly so that keeping the view model does not keep the caller's Activity alive; only
     * loadData sets it.
     */
    public WeakReference mView;

    public CircleSearchVM(@NonNull Application application) {
        super(application);
    }


    public void loadData(String search, Context context, int page) {
        mView = new WeakReference(context);
        loadRefresh(search, context, page);

    }


    private void loadRefresh(String q, Context context, int page) {
        Map<String, String> search = new HashMap<>();
        search.put("search", q);
        search.put("userid", AppPreferences.getUserId());
        search.put( "rootcompanyid",AppPreferences.getRootCompanyId());
        // The page number is not part of this query; it goes only to the callback, together with
        // the context.
        HttpManager.getInstance().getRequest(UrlPaths.getCircleVagueSearch, this, search, new CircleSearchVagueCallback(this, context, page));
    }

    public MutableLiveData<List<CircleSearchBean.CircleSearchBeanItem>> getLiveData() {
        return liveData;
    }

    public MutableLiveData<List<CircleSearchBean>> getSearchList() {
        return searchList;
    }

    public MutableLiveData<Integer> getAttentionData() {
        return attentionData;
    }

    public void loadAttention(String url, String xId) {
        // Form post to the caller's URL with userid and followUserid, tagged with this view model
        // so OkGo can cancel it.
        OkGo.<String>post(url)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", xId)
                .execute(new SearchAttentionCallback(this));
    }

    public void loadResult(String q, int type, int page, Context context) {
        Map<String, String> search = new HashMap<>();
        search.put("search", q);
        // type and page are turned into strings and num is always Constant.PageSize, so the caller
        // chooses only the result category and the page.
        search.put("type", String.valueOf(type));
        search.put("page", String.valueOf(page));
        search.put("num", String.valueOf(Constant.PageSize));
        search.put("userid", AppPreferences.getUserId());
        search.put( "rootcompanyid",AppPreferences.getRootCompanyId());
        HttpManager.getInstance().getRequestParams(UrlPaths.getCircleSearch, this, search, new SearchListCallback(this, context));
    }
}
