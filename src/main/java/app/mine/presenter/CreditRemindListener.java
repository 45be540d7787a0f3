/*
 * Callback for CreditRemindPresenter.loadCreditRemindList that passes the first page of MineBean
 * items to CreditRemindView.showTeacherList and a failed response to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.CreditRemindView;
import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.CreditRemondModel;

import java.util.List;

public class CreditRemindListener implements CreditRemondModel.RemondOnLoadListener {

    public final CreditRemindPresenter presenter;

    public CreditRemindListener(CreditRemindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<MineBean> list) {
        // Kept as Object and cast only after the null check, because the raw presenter type makes
        // get() return Object. A collected view means the result is discarded.
        Object v = presenter.view.get();
        if (v != null) {
            ((CreditRemindView) v).showTeacherList(list);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> listResponse) {
        Object v = presenter.view.get();
        if (v != null) {
            ((CreditRemindView) v).showError(listResponse);
        }
    }
}
