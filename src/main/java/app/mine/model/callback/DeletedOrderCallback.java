/*
 * Forwards the outcome of a request whose payload is typed Object to a DeletedOrderOnLoadListener.
 * Errors pass through as the raw response; successes pass only the data field.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.model.OrderRecordModel;
import com.project.mine.model.impl.IOrderRecordModelImpl;

public class DeletedOrderCallback extends JsonCallback<LzyResponse<Object>> {
    public final IOrderRecordModelImpl model;
    public final OrderRecordModel.DeletedOrderOnLoadListener listener;

    public DeletedOrderCallback(IOrderRecordModelImpl model, OrderRecordModel.DeletedOrderOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        // Forwarded unchanged; this callback adds no handling of its own.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // data is typed Object here, so no concrete type is imposed on what the listener receives.
        listener.onComplete(response.body().data);
    }
}
