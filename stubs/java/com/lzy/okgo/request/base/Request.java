// Stand-in for OkGo 3.x (not served): called members only; a request built up fluently and sent
// through OkHttp, with the results posted to the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) params.put(e.getKey(), e.getValue(), isReplace);
        }
        return self();
    }

    public R params(HttpParams other) {
        params.put(other);
        return self();
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** Builds the OkHttp request; progress is reported to callback while a body is written. */
    protected abstract okhttp3.Request generateRequest(Callback<?> callback);

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        if (tag != null) builder.tag(tag);
        return builder;
    }

    /**
     * Sends the request on OkHttp's threads. onStart runs first on the main thread, convertResponse
     * on the background thread, then onSuccess or onError and finally onFinish on the main thread.
     * The callback's type need not match the request's.
     */
    @SuppressWarnings("unchecked")
    public <C> void execute(final Callback<C> callback) {
        final Request<C, ? extends Request> request = (Request<C, ? extends Request>) this;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
                Call call;
                try {
                    call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(callback));
                } catch (Throwable t) {
                    deliverError(callback, t, null);
                    return;
                }
                enqueue(call, callback, 0);
            }
        });
    }

    private <C> void enqueue(Call call, final Callback<C> callback, final int attempt) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                // Any IOException is retried here up to the retry count. OkGo's policies retry
                // only after a SocketTimeoutException and report other failures at once.
                if (attempt < OkGo.getInstance().getRetryCount()) {
                    enqueue(call.clone(), callback, attempt + 1);
                } else {
                    deliverError(callback, e, null);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(callback, new IOException("HTTP " + code + " " + response.message()), response);
                    return;
                }
                C body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    deliverError(callback, t, response);
                    return;
                }
                final Response<C> result = Response.success(body, response);
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static <C> void deliverError(final Callback<C> callback, Throwable t, okhttp3.Response raw) {
        final Response<C> result = Response.error(t, raw);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(result);
                callback.onFinish();
            }
        });
    }

    protected static void runOnMain(Runnable r) {
        // On the main thread the step runs at once, so onStart fires inside execute. OkGo instead
        // posts every such step to its delivery Handler, so its onStart comes later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            Handler delivery = OkGo.getInstance().getDelivery();
            delivery.post(r);
        }
    }

    protected static void postProgress(final Callback<?> callback, final long current, final long total) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.uploadProgress(new Progress(current, total));
            }
        });
    }
}
