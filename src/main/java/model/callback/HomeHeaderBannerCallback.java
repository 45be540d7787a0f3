/*
 * Routes the result of the home header banner request to the home model's
 * HomeHeaderBannerOnLoadListener. It takes the same List<HomeBean> payload as HomeBannerCallback
 * and differs only in which listener it notifies.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

import java.util.List;

public class HomeHeaderBannerCallback extends JsonCallback<LzyResponse<List<HomeBean>>> {
    public final IHomeModelImpl model;

    public final IHomeModel.HomeHeaderBannerOnLoadListener listener;

    public HomeHeaderBannerCallback(IHomeModelImpl model, IHomeModel.HomeHeaderBannerOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Errors pass the whole OkGo response through unchanged.
     */
    @Override
    public void onError(Response<LzyResponse<List<HomeBean>>> response) {
        listener.onError(response);
    }

    /**
     * On success only the data list is forwarded.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<HomeBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
