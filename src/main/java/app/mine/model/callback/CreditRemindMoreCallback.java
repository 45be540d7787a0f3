/*
 * Handles the same MineBean list payload as the credit remind callback but reports to a
 * RemondMoreOnLoadListener. That keeps more-load results on their own listener. Error and success
 * are forwarded exactly as in the single-load variant.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.CreditRemondModel;
import com.project.mine.model.impl.ICreditRemondModelImpl;

import java.util.List;

public class CreditRemindMoreCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final ICreditRemondModelImpl model;
    public final CreditRemondModel.RemondMoreOnLoadListener listener;

    public CreditRemindMoreCallback(ICreditRemondModelImpl model, CreditRemondModel.RemondMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        // The listener gets the untouched response and must extract any error information itself.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // body() must be present on success; the unwrapped list is the only value passed on.
        listener.onComplete(response.body().data);
    }
}
