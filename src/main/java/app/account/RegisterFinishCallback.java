/*
 * Handles a successful request from the register screen by refreshing the UI and finishing the
 * activity. The given context goes to the JsonCallback superclass, and errors are left to that
 * superclass.
 */
package app.account;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.activity.RegisterActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;

public class RegisterFinishCallback extends JsonCallback<LzyResponse<Object>> {
    public final RegisterActivity activity;

    public RegisterFinishCallback(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        activity. refreshUI(true);
        activity.finish();
    }
}
