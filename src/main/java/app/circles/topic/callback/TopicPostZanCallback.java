/*
 * Passes the result of a like request to TopicPostDetailsVM. On success, the Integer from the
 * response body is set on isZanData for observers without checks, and failures fall to
 * JsonCallback.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicPostDetailsVM;

/**
 * 描述：点赞
 */
public class TopicPostZanCallback extends JsonCallback<LzyResponse<Integer>> {

    public final TopicPostDetailsVM viewModel;

    public TopicPostZanCallback(TopicPostDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
            Integer data = response.body().data;
            viewModel.isZanData.setValue(data);
    }
}
