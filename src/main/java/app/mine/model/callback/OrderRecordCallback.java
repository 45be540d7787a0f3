/*
 * Bridges a request returning a wrapped list of MineComPanyBean to an OrderRecordOnLoadListener. A
 * failure gives the listener the full response. A success gives it only the unwrapped list from
 * the body.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineComPanyBean;
import com.project.mine.model.OrderRecordModel;
import com.project.mine.model.impl.IOrderRecordModelImpl;

import java.util.List;

public class OrderRecordCallback extends JsonCallback<LzyResponse<List<MineComPanyBean>>> {
    public final IOrderRecordModelImpl model;
    public final OrderRecordModel.OrderRecordOnLoadListener listener;

    public OrderRecordCallback(IOrderRecordModelImpl model, OrderRecordModel.OrderRecordOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineComPanyBean>>> response) {
        // The entire response goes to the listener so it can read whatever failure details it
        // needs.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineComPanyBean>>> response) {
        // Assumes a non-null parsed body; the wrapper's message is dropped and only data is
        // delivered.
        listener.onComplete(response.body().data);
    }
}
