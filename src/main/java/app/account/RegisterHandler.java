/*
 * Handler bound to the given looper. A message whose what is 1 starts the register presenter's
 * countdown; any other what value does nothing here.
 */
package app.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.project.base.activity.RegisterActivity;

/**
 * 倒计时
 */
public class RegisterHandler extends Handler {
    public final RegisterActivity activity;

    public RegisterHandler(RegisterActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            RegisterActivity.getPresenter(activity).start();
        }
    }
}
