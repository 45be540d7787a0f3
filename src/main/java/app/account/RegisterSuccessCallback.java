/*
 * After a successful request from the register screen, calls triggerSendSms on the activity. There
 * is no onError override, so failures fall to JsonCallback's own handling.
 */
package app.account;

import com.lzy.okgo.model.Response;
import com.project.base.activity.RegisterActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class RegisterSuccessCallback extends JsonCallback<LzyResponse<Object>> {
    public final RegisterActivity activity;

    public RegisterSuccessCallback(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        RegisterActivity.triggerSendSms(activity);
    }
}
