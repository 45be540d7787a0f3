/*
 * Callback for OrderRecordPresenter.loadOrderRecordList that delivers the first page of
 * MineComPanyBean order records to OrderRecordView.showRecordList, or the failed response to
 * showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;
import com.project.mine.model.OrderRecordModel;

import java.util.List;

public class OrderRecordListener implements OrderRecordModel.OrderRecordOnLoadListener {

    public final OrderRecordPresenter presenter;

    public OrderRecordListener(OrderRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineComPanyBean> list) {
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showRecordList(list);
        }
    }

    /**
     * Declared generic so a single handler accepts a Response of whatever body type the model
     * reports.
     */
    @Override
    public <T> void onError(Response<T> stringResponse) {
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}
