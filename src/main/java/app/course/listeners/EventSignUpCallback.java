/*
 * Handles the reply to an event sign-up request from EventDetailsActivity. On failure it passes
 * the response to refreshErrorUI and hides the loading indicator. On success it hides the
 * indicator, shows a "sign-up successful" toast and closes the activity.
 */
package app.course.listeners;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.h3c.activity.EventDetailsActivity;

public class EventSignUpCallback extends JsonCallback<LzyResponse<Object>> {

    private final EventDetailsActivity activity;

    public EventSignUpCallback(EventDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        activity.refreshErrorUI(false, response);
        AppUtil.dismissLoading(activity);
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        AppUtil.dismissLoading(activity);
        ToastUtils.showText("报名成功");
        activity.finish();
    }
}
