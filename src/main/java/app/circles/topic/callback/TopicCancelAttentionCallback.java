/*
 * Marks a topic as unfollowed. Success sets TopicDetailsVM.attentionData to 0, the counterpart of
 * the 1 set by TopicAttentionCallback, and the response body is ignored.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicDetailsVM;

/**
 * 描述：取消关注话题
 */
public class TopicCancelAttentionCallback extends JsonCallback<LzyResponse<Object>> {

    public final TopicDetailsVM viewModel;

    public TopicCancelAttentionCallback(TopicDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
            viewModel.attentionData.setValue(0);
    }
}
