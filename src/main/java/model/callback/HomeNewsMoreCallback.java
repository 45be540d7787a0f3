/*
 * Passes the result of loading more news to the news-more model's HomeNewsMoreOnLoadListener, with
 * entries typed as CourseAllBean. It mirrors NewsMoreListCallback except for the listener type it
 * calls.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.INewsMoreModel;
import com.project.h3c.model.impl.INewsMoreModelImpl;

import java.util.List;

public class HomeNewsMoreCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final INewsMoreModelImpl model;

    public final INewsMoreModel.HomeNewsMoreOnLoadListener listener;

    public HomeNewsMoreCallback(INewsMoreModelImpl model, INewsMoreModel.HomeNewsMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * The complete response reaches onError on failure.
     */
    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onError(response);
    }

    /**
     * On success the listener gets the unwrapped data list.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
