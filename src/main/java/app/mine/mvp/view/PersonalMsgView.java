/*
 * Callbacks for the personal info screen: the user's info bean, the station list to choose from,
 * and a generic error for any response.
 */
package app.mine.mvp.view;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.mine.bean.PersonalMsgBean;

import java.util.List;

/**
 * The personal info screen: the user's info, the stations to choose from, and errors.
 */
public interface PersonalMsgView {
    void showPersonalMsgData(PersonalMsgBean bean);

    void showStations(List<NameIdBean> list);

    <T> void showError(Response<T> response);
}
