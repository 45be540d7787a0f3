// Stand-in for the Polyv foundation SDK (not served): runs a request over HTTP (OkHttp) and reads
// the answer's envelope {"code":200,"message":"...","data":...} as the request's type; a code other
// than 200 reports onFailure with the message, no answer reports onError. Callbacks are posted to
// the main thread.
package com.easefun.polyv.foundationsdk.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PolyvResponseExcutor {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> void excuteUndefinData(final PolyvPendingRequest<T> request, final PolyvrResponseCallback<T> callback) {
        CLIENT.newCall(new Request.Builder().url(request.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    Gson gson = new Gson();
                    if (gson.fromJson(body, JsonObject.class).get("code").getAsInt() == 200) {
                        T data = gson.fromJson(body, request.getType());
                        post(() -> callback.onSuccess(data));
                    } else {
                        PolyvResponseBean<T> failure = gson.fromJson(body, PolyvResponseBean.class);
                        post(() -> callback.onFailure(failure));
                    }
                } catch (RuntimeException e) {
                    post(() -> callback.onError(e));
                }
            }
        });
    }

    /** Runs on the main thread, where the SDK delivers its callbacks. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
