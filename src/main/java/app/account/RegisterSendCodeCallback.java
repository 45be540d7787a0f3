/*
 * Handles a successful code request from the register screen. It sends a message with what 1 to
 * the activity's handler, disables the get-code button and shows a toast.
 */
package app.account;

import android.os.Message;

import com.lzy.okgo.model.Response;
import com.project.base.activity.RegisterActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;

/** 获取验证码 */
public class RegisterSendCodeCallback extends JsonCallback<LzyResponse<Object>> {
    public final RegisterActivity activity;

    public RegisterSendCodeCallback(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // what 1 is the value the register handler reacts to by starting its countdown.
        Message msg = activity. mHandler.obtainMessage();
        msg.what = 1;
        msg.sendToTarget();
        activity.getCode.setEnabled(false);
        ToastUtils.showText("验证码获取成功");
    }
}
