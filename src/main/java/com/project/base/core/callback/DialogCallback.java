/*
 * Adds a loading dialog around each request: shown in onStart, hidden in onFinish, with parsing
 * left to JsonCallback.
 */
package com.project.base.core.callback;

import android.app.Activity;

import com.lzy.okgo.request.base.Request;

import app.ui.popup.LoadingDialog;

/** 带加载框的 json 回调 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    public Activity activity;
    public LoadingDialog dialog;

    public DialogCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Skipped for a finishing activity, where showing a window can fail; dialog then stays
        // null.
        if (!activity.isFinishing()) dialog = LoadingDialog.showLoading(activity);
    }

    @Override
    public void onFinish() {
        // The null check covers that skipped case, and isShowing avoids a second dismiss.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
