/*
 * Completes the delete-topic flow on MineTopicDetailsActivity once the request succeeds. It
 * dismisses the activity's confirmation dialog, shows a toast and closes the activity. The body is
 * never read, so reaching onSuccess alone triggers these steps.
 */
package circles.mine.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.mine.MineTopicDetailsActivity;

public class DeleteTopicCallback extends JsonCallback<LzyResponse<Object>> {

    public final MineTopicDetailsActivity topicDetailsActivity;

    public DeleteTopicCallback(MineTopicDetailsActivity topicDetailsActivity) {
        this.topicDetailsActivity = topicDetailsActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {

        // The dialog is closed before finish() so that it does not outlive the activity that owns
        // it.
        MineTopicDetailsActivity.getConfirmDialog(topicDetailsActivity).dismiss();

        ToastUtils.showText("删除话题成功");
        topicDetailsActivity.finish();
    }

}
