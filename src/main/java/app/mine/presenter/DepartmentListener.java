/*
 * Callback for PersonalPresenter.loadDepartments that forwards failures to
 * PersonalMsgView.showError while the view is still reachable.
 */
package app.mine.presenter;

import app.mine.mvp.view.PersonalMsgView;
import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.mine.model.PersonalMsgModel;

import java.util.List;

public class DepartmentListener implements PersonalMsgModel.DepartmentOnLoadListener {

    public final PersonalPresenter presenter;

    public DepartmentListener(PersonalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<NameIdBean> list) {

    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        // The weak reference yields null after the view is collected, and the error is then
        // ignored.
        PersonalMsgView view = (PersonalMsgView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}
