/*
 * When a new post is submitted successfully, dismisses the loading dialog if there is one, shows a
 * success toast and closes the release screen.
 */
package app.circles.dynamic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.dynamic.activity.DynamicReleaseActivity;

public class DynamicReleaseCallback extends JsonCallback<LzyResponse<Integer>> {
    private final DynamicReleaseActivity activity;

    public DynamicReleaseCallback(DynamicReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response){
        // getLoadingDialog can return null when no dialog was created, and then there is nothing
        // to dismiss.
        if (DynamicReleaseActivity.getLoadingDialog(activity) != null){
            DynamicReleaseActivity.getLoadingDialog(activity).dismiss();
        }
        ToastUtils.showText("提交成功!");
        activity.finish();
    }
}
