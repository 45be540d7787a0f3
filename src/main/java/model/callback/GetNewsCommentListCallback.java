/*
 * Delivers the outcome of a news comment list request to the news-details model's
 * GetNewsCommentListListener. Each comment arrives as a CourseAllBean, the same element type used
 * for course lists.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.INewsDetailsModel;
import com.project.h3c.model.impl.INewsDetailsModelImpl;

import java.util.List;

public class GetNewsCommentListCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final INewsDetailsModelImpl model;

    public final INewsDetailsModel.GetNewsCommentListListener listener;

    public GetNewsCommentListCallback(INewsDetailsModelImpl model, INewsDetailsModel.GetNewsCommentListListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * On failure the listener receives the entire OkGo response rather than a list.
     */
    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onError(response);
    }

    /**
     * Success unwraps the LzyResponse envelope and hands over its data list.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
