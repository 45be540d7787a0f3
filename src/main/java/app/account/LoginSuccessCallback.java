/*
 * Handles a login reply that may report no matching user. When isHasUser is 1, it shows a toast,
 * saves the login info and finishes both the launch and login activities. Otherwise it opens the
 * bind page with the returned openid and access token, and the login activity stays open. Errors
 * show the activity's error state, and the dialog, if one was given, is dismissed on every path.
 */
package app.account;

import android.content.Intent;

import com.lzy.okgo.model.Response;
import com.project.base.activity.BindCodeActivity;
import com.project.base.activity.LaunchActivity;
import com.project.base.activity.LoginActivity;
import com.project.base.bean.LoginBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ToastUtils;

import app.ui.popup.LoadingDialog;

public class LoginSuccessCallback extends JsonCallback<LzyResponse<LoginBean>> {
    public final LoadingDialog dialog;
    public final LoginActivity activity;

    public LoginSuccessCallback(LoginActivity activity, LoadingDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Response<LzyResponse<LoginBean>> response) {
        activity.refreshErrorUI(false, response);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
        activity. refreshUI(true);
        LoginBean data = response.body().data;
        if (data != null) {
            if (data.isHasUser() == 1) {
                ToastUtils.showText("登录成功！");
                ClassCommentUtils.saveLoginInfo(data);
                // Depends on the static LaunchActivity.instance being set. The launch screen
                // behind this one is finished before the login screen itself.
                LaunchActivity.instance.finish();
                activity.finish();
            } else {
                // 没有对应用户时，带上openId和accessToken跳转到绑定页面
                Intent intent = new Intent(activity, BindCodeActivity.class);
                // These extra names are the keys the bind page must use to read the two values.
                intent.putExtra("openId", data.getOpenid());
                intent.putExtra("accessToken", data.getAccessToken());
                activity.startActivity(intent);
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
