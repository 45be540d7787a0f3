/*
 * On a successful follow request, sets the Integer from the response body on
 * CircleDynamicModel.attentionData for its observers. Null data is passed through unchanged, and
 * failures get only JsonCallback's handling.
 */
package app.circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.model.CircleDynamicModel;

/**
 *描述：添加关注部分
 */
public class DynamicAttentionCallback extends JsonCallback<LzyResponse<Integer>> {

    public final CircleDynamicModel model;

    public DynamicAttentionCallback(CircleDynamicModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {

        Integer data = response.body().data;
        model.attentionData.setValue(data);
    }
}
