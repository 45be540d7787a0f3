/*
 * Handler bound to the given looper. A message whose what is 1 starts the login presenter's
 * countdown; messages with any other what value do nothing here.
 */
package app.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.project.base.activity.LoginActivity;

/** 倒计时 */
public class LoginHandler extends Handler {
    public final LoginActivity activity;

    public LoginHandler(LoginActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            LoginActivity.getLoginPresenter(activity).start();
        }
    }
}
