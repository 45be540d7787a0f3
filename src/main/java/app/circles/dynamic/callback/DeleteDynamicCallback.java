/*
 * After the server confirms a post was deleted, closes the confirmation dialog, shows a toast and
 * finishes the details screen.
 */
package app.circles.dynamic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;

public class DeleteDynamicCallback  extends JsonCallback<LzyResponse<Object>> {
    private final DynamicDetailsActivity activity;

    public DeleteDynamicCallback(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The dialog is closed before the activity finishes, so it does not outlive the window it
        // belongs to.
        DynamicDetailsActivity.getDeleteDialog(activity).dismiss();
        ToastUtils.showText("删除成功");
        activity.finish();
    }
}
