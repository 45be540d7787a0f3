/*
 * Sends the result of the news-more list request to the news-more model's listener. That listener
 * is INewsMoreModel.HomeNewsListOnLoadListener, not the identically named IHomeModel listener.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.INewsMoreModel;
import com.project.h3c.model.impl.INewsMoreModelImpl;

import java.util.List;

public class NewsMoreListCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final INewsMoreModelImpl model;

    public final INewsMoreModel.HomeNewsListOnLoadListener listener;

    public NewsMoreListCallback(INewsMoreModelImpl model, INewsMoreModel.HomeNewsListOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Failure forwards the raw response to onError.
     */
    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onError(response);
    }

    /**
     * Success passes the unwrapped list of CourseAllBean to onComplete.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
