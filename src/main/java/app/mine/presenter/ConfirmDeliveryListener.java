/*
 * Callback for OrderRecordPresenter.confirmDelivery. An Integer result from the model goes to
 * OrderRecordView.showConfirmDelivery, and a failure response of any body type goes to showError.
 * Both are dropped if the view has been collected.
 */
package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.lzy.okgo.model.Response;
import com.project.mine.model.OrderRecordModel;

public class ConfirmDeliveryListener implements OrderRecordModel.ConfirmDeliveryOnLoadListener{

    public final OrderRecordPresenter presenter;

    public ConfirmDeliveryListener(OrderRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Integer data) {
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showConfirmDelivery(data);
        }
    }

    /**
     * The method is generic, so it accepts a Response with whatever body type the model reports.
     */
    @Override
    public <T> void onError(Response<T> stringResponse) {
        OrderRecordView view = (OrderRecordView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}
