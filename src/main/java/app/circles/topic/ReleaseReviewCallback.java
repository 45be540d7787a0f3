/*
 * Handles a successful publish of a post that goes to review by showing a "waiting for review"
 * toast, dismissing the loading dialog and finishing the release activity. Failures are left to
 * JsonCallback.
 */
package app.circles.topic;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.topic.activity.CircleReleaseTopicActivity;

/**
 * 描述：发布帖子 审核帖
 */

public class ReleaseReviewCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CircleReleaseTopicActivity activity;

    public ReleaseReviewCallback(CircleReleaseTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {

        ToastUtils.showText("等待审核");
        CircleReleaseTopicActivity.getLoadingDialog(activity).dismiss();
        activity.finish();
    }
}
