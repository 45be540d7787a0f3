/*
 * Reports the outcome of a request with an Object payload to an UpdateAddressOnLoadListener. On
 * success it also shows the server's message as a toast. Failures forward the response and show no
 * toast.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.model.OrderRecordModel;
import com.project.mine.model.impl.IOrderRecordModelImpl;

public class UpdateAddressCallback extends JsonCallback<LzyResponse<Object>> {
    public final IOrderRecordModelImpl model;
    public final OrderRecordModel.UpdateAddressOnLoadListener listener;

    public UpdateAddressCallback(IOrderRecordModelImpl model, OrderRecordModel.UpdateAddressOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        // No toast on this path; user feedback on failure is left to the listener.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The listener is called before the toast; both read the same body, which must be
        // non-null.
        listener.onComplete(response.body().data);
        ToastUtils.showText(response.body().message);
    }
}
