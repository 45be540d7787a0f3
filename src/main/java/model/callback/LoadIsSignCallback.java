/*
 * Delivers a single HomeBean, rather than a list, from the home model's sign-state request to its
 * LoadisSignListener.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

public class LoadIsSignCallback extends JsonCallback<LzyResponse<HomeBean>> {
    public final IHomeModelImpl model;

    public final IHomeModel.LoadisSignListener listener;

    public LoadIsSignCallback(IHomeModelImpl model, IHomeModel.LoadisSignListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Only success is overridden here. A failed request therefore never reaches the listener from
     * this class and is left to the inherited JsonCallback handling.
     */
    @Override
    public void onSuccess(Response<LzyResponse<HomeBean>> response) {
        listener.onComplete(response.body().data);
    }
}
