/*
 * Carries the result of the home page live list request back to the home model's
 * HomeLiveLoadListener. Each entry is typed as a HomeLiveBean from the shared base bean package.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

import java.util.List;

public class HomeLiveCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {
    public final IHomeModelImpl model;

    public final IHomeModel.HomeLiveLoadListener listener;

    public HomeLiveCallback(IHomeModelImpl model, IHomeModel.HomeLiveLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * A failed request passes the untouched response to the listener's onError.
     */
    @Override
    public void onError(Response<LzyResponse<List<HomeLiveBean>>> response) {
        listener.onError(response);
    }

    /**
     * Success delivers the data list from the LzyResponse envelope to onComplete.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
