/*
 * Callback for OrderRecordPresenter.sendGoods. The model's untyped success result goes to
 * OrderRecordView.showsendGoods and any failed response goes to showError, provided the weakly
 * held view still exists.
 */
package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.lzy.okgo.model.Response;
import com.project.mine.model.OrderRecordModel;

public class SendGoodsListener implements OrderRecordModel.SendGoodsOnLoadListener{

    public final OrderRecordPresenter presenter;

    public SendGoodsListener(OrderRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object data) {
        // The cast is needed because the raw presenter type gives an Object.
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showsendGoods(data);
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
