/*
 * Passes the result of a request for a single PersonalMsgBean to a PersonalMsgOnLoadListener.
 * Errors forward the raw response. Successes unwrap one bean rather than a list.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.PersonalMsgBean;
import com.project.mine.model.PersonalMsgModel;
import com.project.mine.model.impl.IPersonalModelImpl;

public class PersonalMsgCallback extends JsonCallback<LzyResponse<PersonalMsgBean>> {
    public final IPersonalModelImpl model;
    public final PersonalMsgModel.PersonalMsgOnLoadListener listener;

    public PersonalMsgCallback(IPersonalModelImpl model, PersonalMsgModel.PersonalMsgOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<PersonalMsgBean>> response) {
        // The listener receives the unchanged response to inspect the failure.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<PersonalMsgBean>> response) {
        // Delivers one PersonalMsgBean taken from data; a missing body on success would throw
        // here.
        listener.onComplete(response.body().data);
    }
}
