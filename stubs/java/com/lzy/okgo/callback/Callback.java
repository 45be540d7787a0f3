// Stand-in for OkGo 3.x (not served): called members only; what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** Main thread, before the call is sent; may still add headers or params. */
    void onStart(Request<T, ? extends Request> request);

    /** Background thread: turns the raw response into T; anything thrown goes to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();

    void uploadProgress(Progress progress);
}
