/*
 * Passes a successful unfollow request on the post-details screen to TopicPostDetailsVM. The raw
 * response data is set on isCancelAttentionData without checks, so null reaches observers too.
 * Errors are handled only by JsonCallback.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicPostDetailsVM;

/**
 * 描述：取消关注
 */
public class TopicPostCancelAttentionCallback extends JsonCallback<LzyResponse<Object>> {

    public final TopicPostDetailsVM viewModel;

    public TopicPostCancelAttentionCallback(TopicPostDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
            Object data = response.body().data;
            viewModel.isCancelAttentionData.setValue(data);
    }
}
