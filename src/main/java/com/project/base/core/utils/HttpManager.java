/*
 * A lazily made singleton that hands requests to OkGo. Each request carries a tag, with which OkGo
 * can cancel every request sharing it, and the callback receives the outcome.
 */
package com.project.base.core.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

/** 网络请求: map 参数的 GET/POST 和 json 体的 POST */
public class HttpManager {
    public static HttpManager instance;

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void getRequest(String url, Object tag, Map<String, String> params, Callback callback) {
        OkGo.<String>get(url).tag(tag).params(params).execute(callback);
    }

    /**
     * Plain alias of getRequest; for a GET the params go into the query string.
     */
    public void getRequestParams(String url, Object tag, Map<String, String> params, Callback callback) {
        getRequest(url, tag, params, callback);
    }

    public void postRequest(String url, Object tag, Map<String, String> params, Callback callback) {
        OkGo.<String>post(url).tag(tag).params(params).execute(callback);
    }

    /**
     * Sends json as the request body instead of form fields.
     */
    public void postRequestUpJson(String url, Object tag, String json, Callback callback) {
        OkGo.<String>post(url).tag(tag).upJson(json).execute(callback);
    }
}
