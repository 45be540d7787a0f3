/*
 * Callback for OrderRecordPresenter.loadMoreOrderRecordList. A further page of MineComPanyBean
 * records goes to OrderRecordView.showRecordMore, and a failed response of any body type goes to
 * showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;
import com.project.mine.model.OrderRecordModel;

import java.util.List;

public class MoreOrderRecordListener implements OrderRecordModel.MoreOrderRecordOnLoadListener {

    public final OrderRecordPresenter presenter;

    public MoreOrderRecordListener(OrderRecordPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onComplete(List<MineComPanyBean> data) {
        // This is null when the view has been garbage collected since the request started, and
        // both callbacks then do nothing.
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showRecordMore(data);
        }
    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}
