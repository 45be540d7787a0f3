/*
 * Handles a login reply for a button that was disabled while the request ran. Both paths first
 * re-enable the button, then dismiss the activity's request helper if it has one. On error the
 * activity shows its error state. On success it refreshes the UI and saves the returned LoginBean
 * when present.
 */
package app.account;

import android.widget.Button;

import com.lzy.okgo.model.Response;
import com.project.base.activity.LoginActivity;
import com.project.base.bean.LoginBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class LoginButtonCallback extends JsonCallback<LzyResponse<LoginBean>> {
    public final LoginActivity activity;
    public final Button button;

    public LoginButtonCallback(LoginActivity activity, Button button) {
        super();
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onError(Response<LzyResponse<LoginBean>> response) {
        button.setEnabled(true);
        activity.refreshErrorUI(false, response);
        // getRequestHelper can return null, so the result is checked before dismiss is called.
        if (LoginActivity. getRequestHelper(activity) != null) {
            LoginActivity.getRequestHelper(activity).dismiss();
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
        button.setEnabled(true);
        activity. refreshUI(true);
        LoginBean data = response.body().data;

        if (LoginActivity.getRequestHelper(activity) != null) {
            LoginActivity.getRequestHelper(activity).dismiss();
        }
        if (data != null) {
            LoginActivity.saveLoginBean(activity, data);
        }
    }
}
