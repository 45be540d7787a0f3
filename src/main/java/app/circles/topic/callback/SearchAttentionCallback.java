/*
 * On a successful follow request from the search screen, sets the Integer in the response body on
 * CircleSearchVM.attentionData for its observers. The value is not checked, so null passes
 * through, and errors fall to JsonCallback.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.CircleSearchVM;

/**
 * 描述：添加关注
 */
public class SearchAttentionCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CircleSearchVM viewModel;

    public SearchAttentionCallback(CircleSearchVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        Integer data = response.body().data;
        viewModel.attentionData.setValue(data);
    }
}
