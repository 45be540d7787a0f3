/*
 * Relays the result of the news comment list request to the comment-more model's
 * NewsCommentListOnLoadListener. It parses the same List<CourseAllBean> as
 * GetNewsCommentListCallback but reports to a different model.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.INewsCommentMoreModel;
import com.project.h3c.model.impl.INewsCommentMoreModelImpl;

import java.util.List;

public class NewsCommentListCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final INewsCommentMoreModelImpl model;

    public final INewsCommentMoreModel.NewsCommentListOnLoadListener listener;

    public NewsCommentListCallback(INewsCommentMoreModelImpl model, INewsCommentMoreModel.NewsCommentListOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Failure forwards the raw response untouched to the listener.
     */
    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onError(response);
    }

    /**
     * Success unwraps the envelope and passes just its data list to onComplete.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
