/*
 * Shows a spinner dialog while an OkGo string request runs, and adds a bearer Authorization header
 * when a token is stored.
 */
package com.project.base.core.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.Window;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.project.base.app.MyApp;

import app.user.AppPreferences;

/**
 * StringDialogCallback
 * 返回字符串，带对话框的回调
 */
public abstract class StringDialogCallback extends StringCallback {

    public ProgressDialog dialog;

    public StringDialogCallback(Activity activity) {
        // The dialog is built in the constructor from the given activity, so the callback must be
        // created while that activity is alive.
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        new AppPreferences(MyApp.getInstance());
        String token = AppPreferences.getToken();
        if (token != null) {
            request.headers("Authorization", "Bearer " + token);
        }
        Log.e("String_callbacktoken", "onStart: " + (token != null));
        // The isShowing check keeps a reused callback from showing the dialog a second time.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
