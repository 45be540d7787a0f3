/*
 * Reports the outcome of a request with an Object payload to a SendGoodsOnLoadListener. On success
 * it also toasts the server's message. Failures forward the response with no toast.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.model.OrderRecordModel;
import com.project.mine.model.impl.IOrderRecordModelImpl;

public class SendGoodsCallback extends JsonCallback<LzyResponse<Object>> {
    public final IOrderRecordModelImpl model;
    public final OrderRecordModel.SendGoodsOnLoadListener listener;

    public SendGoodsCallback(IOrderRecordModelImpl model, OrderRecordModel.SendGoodsOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        // Failure path shows nothing itself; any user feedback is up to the listener.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // Listener first, then the toast; both values come from the same body, which must be
        // non-null.
        listener.onComplete(response.body().data);
        ToastUtils.showText(response.body().message);
    }
}
