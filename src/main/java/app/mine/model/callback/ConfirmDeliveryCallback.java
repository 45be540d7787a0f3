/*
 * Routes the outcome of a request whose payload is an Integer to a ConfirmDeliveryOnLoadListener.
 * On success it also shows the server's message from the same wrapper as a toast. Errors are
 * forwarded with no toast.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.model.OrderRecordModel;
import com.project.mine.model.impl.IOrderRecordModelImpl;

public class ConfirmDeliveryCallback extends JsonCallback<LzyResponse<Integer>> {
    public final IOrderRecordModelImpl model;
    public final OrderRecordModel.ConfirmDeliveryOnLoadListener listener;

    public ConfirmDeliveryCallback(IOrderRecordModelImpl model, OrderRecordModel.ConfirmDeliveryOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<Integer>> response) {
        // No toast on failure; the listener receives the response as is.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // The listener runs before the toast, so its handling of the Integer payload happens
        // first, then the message below is shown.
        listener.onComplete(response.body().data);
        ToastUtils.showText(response.body().message);
    }
}
