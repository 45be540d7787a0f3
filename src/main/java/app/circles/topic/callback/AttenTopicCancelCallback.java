/*
 * Passes the result of a cancel-follow request to AttenTopicVM. On success, the response data,
 * whatever its type and even null, is set on cancelData for its observers. Failures get only
 * JsonCallback's handling.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.AttenTopicVM;

/**
 *描述：取消关注
 */
public class AttenTopicCancelCallback extends JsonCallback<LzyResponse<Object>> {

    public final AttenTopicVM viewModel;

    public AttenTopicCancelCallback(AttenTopicVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        Object data = response.body().data;
        viewModel.cancelData.setValue(data);
    }

}
