/*
 * Returns the home page news list result to the home model's HomeNewsListOnLoadListener. Each
 * entry is typed as NewsDetailBean rather than the CourseAllBean used by the news-more callbacks.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.bean.NewsDetailBean;
import com.project.h3c.model.IHomeModel;
import com.project.h3c.model.impl.IHomeModelImpl;

import java.util.List;

public class HomeNewsListCallback extends JsonCallback<LzyResponse<List<NewsDetailBean>>> {
    public final IHomeModelImpl model;

    public final IHomeModel.HomeNewsListOnLoadListener listener;

    public HomeNewsListCallback(IHomeModelImpl model, IHomeModel.HomeNewsListOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Failure forwards the raw response.
     */
    @Override
    public void onError(Response<LzyResponse<List<NewsDetailBean>>> response) {
        listener.onError(response);
    }

    /**
     * Success forwards only response.body().data, the list itself.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<NewsDetailBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
