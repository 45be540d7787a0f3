/*
 * Handles the server reply to a login sent from the launch screen. On error the activity shows its
 * error state. On success it shows a toast and refreshes the UI; if the reply carries user data,
 * it stores that data, closes the one-click auth page and finishes the activity. Both paths
 * dismiss the loading dialog last, when one was given.
 */
package app.account;

import com.lzy.okgo.model.Response;
import com.project.base.activity.LaunchActivity;
import com.project.base.bean.LoginBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ToastUtils;

import app.ui.popup.LoadingDialog;

//登录返回参数

public class LaunchLoginCallback extends JsonCallback<LzyResponse<LoginBean>> {
    public final LoadingDialog dialog;
    public final LaunchActivity activity;


    public LaunchLoginCallback(LaunchActivity activity, LoadingDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Response<LzyResponse<LoginBean>> response) {
        activity.refreshErrorUI(false, response);
        if (dialog != null) {            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
        ToastUtils.showText("登录成功！");
        activity. refreshUI(true);
        LoginBean data = response.body().data;
        // A success reply with null data still shows the toast and refreshes the UI, but it stores
        // nothing and leaves the activity open.
        if (data != null) {
            ClassCommentUtils.saveLoginInfo(data);
            LaunchActivity.getAuthHelper(activity).quitLoginPage();
            activity.finish();
        }
        if (dialog != null) {            dialog.dismiss();
        }
    }
}
