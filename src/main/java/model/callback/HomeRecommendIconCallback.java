/*
 * Reports the result of the home recommended-icon request to the home model's
 * HomeRecommendIconLoadListener. It reuses the List<HomeBean> payload type of the banner
 * callbacks.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

import java.util.List;

public class HomeRecommendIconCallback extends JsonCallback<LzyResponse<List<HomeBean>>> {
    public final IHomeModelImpl model;

    public final IHomeModel.HomeRecommendIconLoadListener listener;

    public HomeRecommendIconCallback(IHomeModelImpl model, IHomeModel.HomeRecommendIconLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Errors pass the entire response through to the listener.
     */
    @Override
    public void onError(Response<LzyResponse<List<HomeBean>>> response) {
        listener.onError(response);
    }

    /**
     * Success unwraps the data list from its LzyResponse envelope and passes it to onComplete.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<HomeBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
