/*
 * Reports the search model's hot list to its SearchHotOnLoadListener, with entries typed as
 * NewsDetailBean.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.NewsDetailBean;
import com.project.h3c.model.ISearchModel;
import com.project.h3c.model.impl.ISearchModelImpl;

import java.util.List;

public class SearchHotCallback extends JsonCallback<LzyResponse<List<NewsDetailBean>>> {
    public final ISearchModelImpl model;

    public final ISearchModel.SearchHotOnLoadListener listener;

    public SearchHotCallback(ISearchModelImpl model, ISearchModel.SearchHotOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Only onSuccess is overridden, so failures never reach the listener from this class and fall
     * to the inherited JsonCallback handling.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<NewsDetailBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
