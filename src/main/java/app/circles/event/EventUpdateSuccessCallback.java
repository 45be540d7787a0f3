/*
 * Finishes an edit to an existing event once the server accepts it. It shows an edit-succeeded
 * toast, dismisses the loading dialog and closes the event start screen. No onError override is
 * given here, and the returned integer is not read.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.event.activity.EventStartActivity;

public class EventUpdateSuccessCallback extends JsonCallback<LzyResponse<Integer>> {
    public final EventStartActivity activity;

    public EventUpdateSuccessCallback(EventStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        ToastUtils.showText("编辑成功");
        EventStartActivity.getLoadingDialog(activity).dismiss();
        activity.finish();
    }

}
