/*
 * Shows one button that, when tapped, puts up a loading dialog and asks PhoneNumberAuthHelper for
 * a one-click login token. The listener built in initData receives the outcome. sendOneClickLogin
 * then exchanges the token with the server and hands the response to LaunchLoginCallback. The
 * static instance field lets other screens finish this one after a login elsewhere, and the static
 * accessors let helper classes read and write the activity's state. Every request is tagged with
 * the activity, so onDestroy can cancel any that are still running.
 */
package com.project.base.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.utils.AppUtil;

import app.account.LaunchAuthViewDelegate;
import app.account.LaunchLoginCallback;
import app.account.LaunchTokenListener;
import app.ui.popup.LoadingDialog;
import app.user.AppPreferences;

/**
 * 一键登录页: 点击按钮取本机号码的一键登录 token, 拿到后换取登录信息; 取不到时转到登录页
 * (LaunchTokenListener).
 */
public class LaunchActivity extends BaseActivity {
    /**
     * Set in initViews and never cleared here. LoginActivity.saveLoginBean finishes the activity
     * through this reference when it is non-null.
     */
    public static LaunchActivity instance;

    @BindView(R.id.btn_one_key_login)
    public Button btnOneKeyLogin;

    /**
     * Null until initData runs. onClick uses it without a null check.
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * Written and read only through the static setToken and getToken.
     */
    public String token;
    public LoadingDialog loadingDialog;

    public static PhoneNumberAuthHelper getAuthHelper(LaunchActivity activity) {
        return activity.authHelper;
    }

    public static void setToken(LaunchActivity activity, String token) {
        activity.token = token;
    }

    public static String getToken(LaunchActivity activity) {
        return activity.token;
    }

    /**
     * 一键登录: 用运营商 token 换取登录信息
     */
    public static void sendOneClickLogin(LaunchActivity activity, String token) {
        // The activity tag lets onDestroy's cancelTag drop this request. phoneToken, phoneModel
        // and phoneType 1 describe the device. The loading dialog is created here and handed
        // straight to the callback.
        OkGo.<String>post(UrlPaths.oneClickLogin)
                .tag(activity)
                .params("token", token)
                .params("phoneToken", AppPreferences.getDeviceToken())
                .params("phoneModel", AppUtil.getPhoneModel())
                .params("phoneType", "1")
                .execute(new LaunchLoginCallback(activity, LoadingDialog.showLoading(activity)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        instance = this;
        new AppPreferences(this);
    }

    @Override
    public void initData() {
        // The listener is bound to this activity and receives the results of the getLoginToken
        // calls made later from onClick.
        authHelper = PhoneNumberAuthHelper.getInstance(this, new LaunchTokenListener(this));
        // 授权页上的 "其他方式登录"
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_auth_other_login, new LaunchAuthViewDelegate(this))
                .build());
    }

    @Override
    public void initListeners() {
    }

    @OnClick(R.id.btn_one_key_login)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_one_key_login) {
            loadingDialog = LoadingDialog.showLoading(this);
            // 5000 is the timeout in milliseconds given to the SDK. The loading dialog shown above
            // stays up until hideLoadingDialog runs.
            authHelper.getLoginToken(this, 5000);
        }
    }

    public void hideLoadingDialog() {
        // Both checks make this a no-op when onClick never created a dialog or when the dialog was
        // already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, including a one-click login
        // exchange still in flight.
        OkGo.getInstance().cancelTag(this);
    }
}
