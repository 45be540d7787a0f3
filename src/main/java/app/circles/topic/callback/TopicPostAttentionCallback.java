/*
 * Passes a successful follow request on the post-details screen to TopicPostDetailsVM. The
 * response data, of any type including null, is set on isAttentionData for observers, and failures
 * get JsonCallback's handling.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicPostDetailsVM;

/**
 *描述：添加关注
 */

public class TopicPostAttentionCallback extends JsonCallback<LzyResponse<Object>> {

    public final TopicPostDetailsVM viewModel;

    public TopicPostAttentionCallback(TopicPostDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
            Object data = response.body().data;
            viewModel.isAttentionData.setValue(data);
    }
}
