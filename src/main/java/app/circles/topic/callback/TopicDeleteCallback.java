/*
 * Reports that a topic was deleted. Success sets TopicDetailsVM.deletedData to 1 without reading
 * the response body, so observers learn only that the request succeeded.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicDetailsVM;

/**
 * 描述：删除话题
 */
public class TopicDeleteCallback extends JsonCallback<LzyResponse<Object>> {
    public final TopicDetailsVM viewModel;


    public TopicDeleteCallback(TopicDetailsVM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
            viewModel.deletedData.setValue(1);
    }
}
