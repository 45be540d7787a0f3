/*
 * Callback for PersonalPresenter.loadPersonalInfo that hands the loaded PersonalMsgBean to
 * PersonalMsgView.showPersonalMsgData, or the failed response to showError.
 */
package app.mine.presenter;

import app.mine.mvp.view.PersonalMsgView;
import com.lzy.okgo.model.Response;
import com.project.mine.bean.PersonalMsgBean;
import com.project.mine.model.PersonalMsgModel;

public class PersonalMsgListener implements PersonalMsgModel.PersonalMsgOnLoadListener{

    public final PersonalPresenter presenter;

    public PersonalMsgListener(PersonalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(PersonalMsgBean personalMsgBean) {
        // The raw presenter type makes get() return Object, hence the cast. A null value means the
        // view was collected, and the result is dropped.
        PersonalMsgView view = (PersonalMsgView) presenter.view.get();
        if (view != null) {
            view.showPersonalMsgData(personalMsgBean);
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
