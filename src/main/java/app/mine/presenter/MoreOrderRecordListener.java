package app.mine.presenter;

import app.mine.mvp.view.OrderRecordView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.MineComPanyBean;
import com.project.mine.model.OrderRecordModel;

import java.util.List;

/**
 * Handles later pages of order records. Results go to showRecordMore, kept apart from
 * showRecordList for the first page.
 */
public class MoreOrderRecordListener implements OrderRecordModel.MoreOrderRecordOnLoadListener {

    public final OrderRecordPresenter presenter;

    public MoreOrderRecordListener(OrderRecordPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onComplete(List<MineComPanyBean> data) {
        ((OrderRecordView) presenter.view.get()).showRecordMore(data);
    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        ((OrderRecordView) presenter.view.get()).showError(stringResponse);
    }
}
