/*
 * Adapts an OkGo JSON response for posting a news comment to the news-details model's
 * AddNewsCommentListener. A failure goes to onError with the raw response, and a success goes to
 * onComplete with the unwrapped payload.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.INewsDetailsModel;
import com.project.h3c.model.impl.INewsDetailsModelImpl;

public class AddNewsCommentCallback extends JsonCallback<LzyResponse<Object>> {
    public final INewsDetailsModelImpl model;

    public final INewsDetailsModel.AddNewsCommentListener listener;

    public AddNewsCommentCallback(INewsDetailsModelImpl model, INewsDetailsModel.AddNewsCommentListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        listener.onError(response);
    }

    /**
     * Only the LzyResponse data field reaches the listener. It is typed Object here, so the
     * listener receives it without a concrete shape.
     */
    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        listener.onComplete(response.body().data);
    }
}
