/*
 * Relays the result of recording a news read to the news-details model's
 * AddNewsReadRecordListener. It passes the whole response on failure and only the payload on
 * success.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.INewsDetailsModel;
import com.project.h3c.model.impl.INewsDetailsModelImpl;

public class AddNewsReadRecordCallback extends JsonCallback<LzyResponse<Object>> {
    public final INewsDetailsModelImpl model;

    public final INewsDetailsModel.AddNewsReadRecordListener listener;

    public AddNewsReadRecordCallback(INewsDetailsModelImpl model, INewsDetailsModel.AddNewsReadRecordListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * A failed request hands the unmodified OkGo response to the listener.
     */
    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        listener.onError(response);
    }

    /**
     * The payload is typed Object, so the listener gets the data field untyped.
     */
    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        listener.onComplete(response.body().data);
    }
}
