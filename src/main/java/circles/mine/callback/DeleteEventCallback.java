/*
 * Completes the delete-event flow on MineEventDetailsActivity once the request succeeds. It
 * dismisses the confirmation dialog, shows a toast and closes the activity. The response body is
 * not inspected, so any successful response counts as a deletion.
 */
package circles.mine.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.mine.MineEventDetailsActivity;

public class DeleteEventCallback extends JsonCallback<LzyResponse<Object>> {

    public final MineEventDetailsActivity eventDetailsActivity;

    public DeleteEventCallback(MineEventDetailsActivity eventDetailsActivity) {
        this.eventDetailsActivity = eventDetailsActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {

        // The dialog is dismissed before finish() so that it is not left showing on a closing
        // activity.
        MineEventDetailsActivity.getConfirmDialog(eventDetailsActivity).dismiss();
        ToastUtils.showText("删除成功");

        eventDetailsActivity.finish();
    }

}
