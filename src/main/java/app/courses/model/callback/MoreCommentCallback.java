/*
 * Feeds the follow-up ("more") comment request to CourseCommentModel's MoreCommentLoadListener, a
 * listener separate from the first-page one. Errors forward the raw response, and success delivers
 * the unwrapped list, typed as CourseAllBean.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseCommentModel;
import com.project.courses.model.impl.ICourseCommentModelImpl;

import java.util.List;

/**
 * 课程评论
 */
public class MoreCommentCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {

    public final ICourseCommentModelImpl model;
    public final CourseCommentModel.MoreCommentLoadListener listener;

    public MoreCommentCallback(ICourseCommentModelImpl model, CourseCommentModel.MoreCommentLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        // The error Response is forwarded untouched.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        // Reads the list from response.body().data; a null body throws here, and a null list
        // reaches onComplete as null.
        listener.onComplete(response.body().data);
    }
}
