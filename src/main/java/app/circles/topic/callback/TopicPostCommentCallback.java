/*
 * Passes the result of posting a comment to TopicPostDetailsVM. On success, the Integer from the
 * response body is set on addCommentData for its observers, unchecked, and failures fall to
 * JsonCallback.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.TopicPostDetailsVM;

/**
 *描述：帖子评论
 */
public class TopicPostCommentCallback extends JsonCallback<LzyResponse<Integer>> {

    public final TopicPostDetailsVM viewModel;

    public TopicPostCommentCallback(TopicPostDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
            Integer data = response.body().data;
            viewModel.addCommentData.setValue(data);
    }
}
