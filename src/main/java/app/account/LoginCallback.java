/*
 * Handles the reply to phone-code or password login on the login screen. The login button is
 * re-enabled on both paths, and the request helper is dismissed at the end. On success the user
 * data is saved, except in password mode when isLogout is nonzero; then a login pop dialog is
 * shown instead. A first login also sends phone info tagged as a first login.
 */
package app.account;

import com.lzy.okgo.model.Response;
import com.project.base.activity.LoginActivity;
import com.project.base.bean.LoginBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

//手机号登录、密码登录
public class LoginCallback extends JsonCallback<LzyResponse<LoginBean>> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Response<LzyResponse<LoginBean>> response) {
        activity.login.setEnabled(true);
        activity.refreshErrorUI(false, response);
        if (LoginActivity. getRequestHelper(activity) != null) {            LoginActivity. getRequestHelper(activity).dismiss();
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
        activity.login.setEnabled(true);
        activity. refreshUI(true);
        LoginBean data = response.body().data;
        if (data != null) {
            // Example: in password mode, isLogout 1 shows the dialog and saves nothing. In code
            // mode the data is saved whatever isLogout holds.
            if (LoginActivity.isPasswordModeOf(activity)) {
                if (data.isLogout() == 0) {
                    LoginActivity.saveLoginBean(activity, data);
                } else {
                    LoginActivity.showLoginPopDialog(activity);
                }

            } else {
                LoginActivity.saveLoginBean(activity, data);
            }
            //是否首次登录，0不是，1是
            if (data.isLogin() == 1) {
                // This step runs even when the pop dialog was shown instead of saving.
                LoginActivity.loginWithPhoneInfo(activity, "首次登录", "16", "", "", "", "", "");
            }
        }
        if (LoginActivity. getRequestHelper(activity) != null) {            LoginActivity. getRequestHelper(activity).dismiss();
        }
    }
}
