/*
 * Reports a deleted post to TopicPostDetailsVM. On success, the raw response data, possibly null,
 * is set on deletedData for observers, and failures get only JsonCallback's handling.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicPostDetailsVM;

/**
 *描述：帖子删除
 */
public class TopicPostDeleteCallback extends JsonCallback<LzyResponse<Object>> {

    public final TopicPostDetailsVM viewModel;

    public TopicPostDeleteCallback(TopicPostDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
            Object data = response.body().data;
            viewModel.deletedData.setValue(data);
    }
}
