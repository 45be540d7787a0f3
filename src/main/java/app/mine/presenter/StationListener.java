/*
 * Callback for PersonalPresenter.loadStations that forwards the NameIdBean list to
 * PersonalMsgView.showStations and failed responses to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.PersonalMsgView;
import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.mine.model.PersonalMsgModel;

import java.util.List;

public class StationListener implements PersonalMsgModel.StationOnLoadListener {

    public final PersonalPresenter presenter;

    public StationListener(PersonalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(List<NameIdBean> list) {
        // This is null once the view has been garbage collected, and both callbacks then return
        // without touching it.
        PersonalMsgView view = (PersonalMsgView) presenter.view.get();
        if (view != null) {
            view.showStations(list);
        }
    }

    @Override
    public <T> void onError(Response<T> stringResponse) {
        PersonalMsgView view = (PersonalMsgView) presenter.view.get();
        if (view != null) {
            view.showError(stringResponse);
        }
    }
}
