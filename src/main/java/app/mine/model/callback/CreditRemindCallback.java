/*
 * Converts a request returning a wrapped list of MineBean into calls on a RemondOnLoadListener. A
 * failure forwards the raw response to onError. A success unwraps the data list for onComplete.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.CreditRemondModel;
import com.project.mine.model.impl.ICreditRemondModelImpl;

import java.util.List;

public class CreditRemindCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final ICreditRemondModelImpl model;
    public final CreditRemondModel.RemondOnLoadListener listener;

    public CreditRemindCallback(ICreditRemondModelImpl model, CreditRemondModel.RemondOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        // Failure details stay inside the response object handed to the listener.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // Requires a non-null body; only data is delivered, not the wrapper's message.
        listener.onComplete(response.body().data);
    }
}
