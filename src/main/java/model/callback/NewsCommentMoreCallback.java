/*
 * Returns the result of a more-comments request to the comment-more model's
 * NewsCommentMoreOnLoadListener. It is a twin of NewsCommentListCallback with the same payload and
 * differs only in the listener it notifies.
 */
package model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.model.INewsCommentMoreModel;
import com.project.h3c.model.impl.INewsCommentMoreModelImpl;

import java.util.List;

public class NewsCommentMoreCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final INewsCommentMoreModelImpl model;

    public final INewsCommentMoreModel.NewsCommentMoreOnLoadListener listener;

    public NewsCommentMoreCallback(INewsCommentMoreModelImpl model, INewsCommentMoreModel.NewsCommentMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * On failure the full OkGo response goes to onError unchanged.
     */
    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onError(response);
    }

    /**
     * On success only the data list from the envelope goes to onComplete.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        listener.onComplete(response.body().data);
    }
}
