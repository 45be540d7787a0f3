/*
 * Handles the reply to a verification-code request from the login screen. On success it sends a
 * message with what 1 to the activity's handler, disables the given button and shows a toast. On
 * error only the activity's error state is shown, and the button is left as it was.
 */
package app.account;

import android.os.Message;
import android.widget.Button;

import com.lzy.okgo.model.Response;
import com.project.base.activity.LoginActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;

public class LoginSendCodeCallback extends JsonCallback<LzyResponse<Object>> {
    public final LoginActivity activity;
    public final Button button;

    public LoginSendCodeCallback(LoginActivity activity, Button button) {
        super();
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        activity.refreshErrorUI(false, response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // obtainMessage ties the message to mHandler, so sendToTarget delivers it to that
        // handler's looper.
        Message msg = activity.mHandler.obtainMessage();
        msg.what = 1;
        msg.sendToTarget();
        button.setEnabled(false);
        ToastUtils.showText("验证码获取成功");
    }
}
