/*
 * Feeds the home page banner request into the home model's HomeBannerOnLoadListener. On success it
 * unwraps the JSON envelope into a list of HomeBean, and on error it forwards the raw response.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.HomeBean;
import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

import java.util.List;

public class HomeBannerCallback extends JsonCallback<LzyResponse<List<HomeBean>>> {
    public final IHomeModelImpl model;

    public final IHomeModel.HomeBannerOnLoadListener listener;

    public HomeBannerCallback(IHomeModelImpl model, IHomeModel.HomeBannerOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<HomeBean>>> response) {
        listener.onError(response);
    }

    /**
     * The listener sees only the data list; nothing else from the envelope is passed on.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<HomeBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
