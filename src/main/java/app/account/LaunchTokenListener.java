/*
 * Receives the one-click auth SDK's token results and does its work on the UI thread. Both paths
 * hide the loading dialog and parse the JSON string into a TokenRet; if parsing throws, ret stays
 * null. On failure the regular login screen opens unless the code is excluded. On success the
 * token is stored on the launch activity and sent for one-click login.
 */
package app.account;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.project.base.activity.LaunchActivity;
import com.project.base.activity.LoginActivity;

/**
 * 一键登录接口回调
 */
public class LaunchTokenListener implements TokenResultListener {
    public final LaunchActivity activity;

    public LaunchTokenListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String s) {

        activity.runOnUiThread(() -> {
            activity.hideLoadingDialog();
            LaunchActivity.getAuthHelper(activity).hideLoginLoading();
            TokenRet ret = null;
            try {
                ret = JSON.parseObject(s, TokenRet.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("ret", "onTokenFailed: " + s + ",," + ret);
            // If the reply can't be parsed (ret is null) or its code is 600008, nothing opens and
            // the user stays where they are.
            if (ret != null && !"600008".equals(ret.getCode())) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

        });
    }

    @Override
    public void onTokenSuccess(String s) {
        activity.runOnUiThread(() -> {
            activity.hideLoadingDialog();
            TokenRet ret = null;
            try {
                ret = JSON.parseObject(s, TokenRet.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The token is stored first and then read back through getToken, so sendOneClickLogin
            // gets the value that setToken kept. A code of 600001, or a reply that can't be
            // parsed, sends nothing.
            if (ret != null && !"600001".equals(ret.getCode())) {
                LaunchActivity.setToken(activity, ret.getToken());
                LaunchActivity.sendOneClickLogin(activity, LaunchActivity.getToken(activity));
            }
        });

    }

}
