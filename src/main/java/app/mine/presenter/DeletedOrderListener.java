/*
 * Callback for OrderRecordPresenter.deleteOrder that remembers the list position of the deleted
 * order. On success it hands both the model's result and that position to
 * OrderRecordView.showRecordDeleted.
 */
package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.lzy.okgo.model.Response;
import com.project.mine.model.OrderRecordModel;

public class DeletedOrderListener implements OrderRecordModel.DeletedOrderOnLoadListener {

    public final OrderRecordPresenter presenter;
    /**
     * The caller of deleteOrder supplies this value and it is passed back unchanged; this class
     * does not check it against any list size.
     */
    public final int position;

    public DeletedOrderListener(OrderRecordPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onComplete(Object data) {
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showRecordDeleted(data,position);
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
