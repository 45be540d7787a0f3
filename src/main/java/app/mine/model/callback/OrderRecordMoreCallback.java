/*
 * Mirrors the order record callback for the same MineComPanyBean list payload but reports to a
 * MoreOrderRecordOnLoadListener. Loading further results therefore notifies a different listener
 * than the first load.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineComPanyBean;
import com.project.mine.model.OrderRecordModel;
import com.project.mine.model.impl.IOrderRecordModelImpl;

import java.util.List;

public class OrderRecordMoreCallback extends JsonCallback<LzyResponse<List<MineComPanyBean>>> {
    public final IOrderRecordModelImpl model;
    public final OrderRecordModel.MoreOrderRecordOnLoadListener listener;

    public OrderRecordMoreCallback(IOrderRecordModelImpl model, OrderRecordModel.MoreOrderRecordOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineComPanyBean>>> response) {
        // Passes the raw response through so the more-load listener handles failures itself.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineComPanyBean>>> response) {
        // Only the unwrapped list reaches onComplete, and body() must be non-null on success.
        listener.onComplete(response.body().data);
    }
}
