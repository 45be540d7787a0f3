/*
 * On a successful delete response, dismisses the loading dialog obtained from the activity, shows
 * a success toast and finishes the event details activity so the deleted event's screen closes.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.event.activity.EventDetailsActivity;

public class DeleteEventCallback extends JsonCallback<LzyResponse<Object>> {
    public final EventDetailsActivity activity;

    public DeleteEventCallback(EventDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        EventDetailsActivity.getLoadingDialog(activity).dismiss();
        ToastUtils.showText("删除成功");
        activity.finish();
    }
}
