/*
 * Callback for OrderRecordPresenter.updateAddress. The model's untyped success result goes to
 * OrderRecordView.showUpdataAddress, and a failed response goes to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.lzy.okgo.model.Response;
import com.project.mine.model.OrderRecordModel;

public class UpdateAddressListener implements OrderRecordModel.UpdateAddressOnLoadListener{

    public final OrderRecordPresenter presenter;

    public UpdateAddressListener(OrderRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object data) {
        // This is null once the view has been garbage collected, and the result is then ignored.
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showUpdataAddress(data);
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
