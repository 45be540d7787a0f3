/*
 * Feeds a request returning a wrapped list of NameIdBean into a StationOnLoadListener. Errors pass
 * through as the raw response; successes pass only the unwrapped list.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.model.PersonalMsgModel;
import com.project.mine.model.impl.IPersonalModelImpl;

import java.util.List;

public class StationCallback extends JsonCallback<LzyResponse<List<NameIdBean>>>{
    public final IPersonalModelImpl model;
    public final PersonalMsgModel.StationOnLoadListener listener;
    public StationCallback(IPersonalModelImpl model, PersonalMsgModel.StationOnLoadListener listener){
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<NameIdBean>>> response) {
        // The full response is handed over unchanged.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<NameIdBean>>> response) {
        // Only the data list is delivered; the wrapper's message is not used, and body() must be
        // non-null.
        listener.onComplete(response.body().data);
    }
}
