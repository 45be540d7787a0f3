/*
 * Hands the result of the news details request to the news-details model's
 * NewsDetailsOnLoadListener. The payload is a single CourseDetailsBean from the courses package,
 * so news details take the course details shape.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseDetailsBean;
import com.project.h3c.model.INewsDetailsModel;
import com.project.h3c.model.impl.INewsDetailsModelImpl;

public class NewsDetailsCallback extends JsonCallback<LzyResponse<CourseDetailsBean>> {
    public final INewsDetailsModelImpl model;

    public final INewsDetailsModel.NewsDetailsOnLoadListener listener;

    public NewsDetailsCallback(INewsDetailsModelImpl model, INewsDetailsModel.NewsDetailsOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Failure forwards the raw OkGo response to the listener.
     */
    @Override
    public void onError(Response<LzyResponse<CourseDetailsBean>> response) {
        listener.onError(response);
    }

    /**
     * Success passes the one unwrapped CourseDetailsBean to onComplete.
     */
    @Override
    public void onSuccess(Response<LzyResponse<CourseDetailsBean>> response) {
        listener.onComplete(response.body().data);
    }
}
