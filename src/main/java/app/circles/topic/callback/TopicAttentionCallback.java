/*
 * Marks a topic as followed. Success sets TopicDetailsVM.attentionData to 1 without reading the
 * response body; TopicCancelAttentionCallback sets the same field to 0.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicDetailsVM;

/**
 *描述：关注话题
 */
public class TopicAttentionCallback extends JsonCallback<LzyResponse<Object>> {

    public final TopicDetailsVM viewModel;

    public TopicAttentionCallback(TopicDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
            viewModel.attentionData.setValue(1);
    }
}
