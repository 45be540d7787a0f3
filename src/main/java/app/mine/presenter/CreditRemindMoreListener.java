/*
 * Callback for CreditRemindPresenter.loadMoreCreditRemindList. A further page of MineBean items
 * goes to CreditRemindView.moreTeacherData rather than showTeacherList, and failures go to the
 * same showError as the first-page listener.
 */
package app.mine.presenter;

import app.mine.mvp.view.CreditRemindView;
import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.CreditRemondModel;

import java.util.List;

public class CreditRemindMoreListener implements CreditRemondModel.RemondMoreOnLoadListener {

    public final CreditRemindPresenter presenter;

    public CreditRemindMoreListener(CreditRemindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineBean> list) {
        // This is null once the weakly referenced view has been garbage collected, and both
        // callbacks then return without effect.
        CreditRemindView view = (CreditRemindView) presenter.view.get();
        if (view != null) {
            view.moreTeacherData(list);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> listResponse) {
        CreditRemindView view = (CreditRemindView) presenter.view.get();
        if (view != null) {
            view.showError(listResponse);
        }
    }
}
