/*
 * Relays the result of an add-comment request to the comment model's listener. A successful
 * response triggers a bare completion signal; the body is not read, and error events are not
 * overridden here.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseCommentModel;
import com.project.courses.model.impl.ICourseCommentModelImpl;

/**
 * 课程添加评论
 */
public class CourseAddCommentCallback extends JsonCallback<LzyResponse<Object>> {

    public final ICourseCommentModelImpl model;
    public final CourseCommentModel.CourseAddCommentLoadListener listener;

    public CourseAddCommentCallback(ICourseCommentModelImpl model, CourseCommentModel.CourseAddCommentLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // onComplete takes no argument, so the caller learns only that the request succeeded, not
        // anything the server returned.
        listener.onComplete();
    }
}
