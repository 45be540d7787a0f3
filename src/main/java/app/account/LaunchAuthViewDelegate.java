/*
 * Adds a custom handler to the one-click login page once its view exists: the other-login button
 * closes that page through the launch activity's auth helper, then opens the regular login screen.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.project.base.R;
import com.project.base.activity.LaunchActivity;
import com.project.base.activity.LoginActivity;

/**
 * 一键登录页面自定义控件
 */
public class LaunchAuthViewDelegate extends AbstractPnsViewDelegate {

    public final LaunchActivity activity;

    public LaunchAuthViewDelegate(LaunchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewCreated(View view) {
        // findViewById runs inside the view this delegate has just been given, so it can only be
        // called from onViewCreated or later.
        findViewById(R.id.btn_other_login).setOnClickListener(view1 -> {
            LaunchActivity.getAuthHelper(activity).quitLoginPage();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        });
    }
}
