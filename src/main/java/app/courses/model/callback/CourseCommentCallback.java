/*
 * Feeds a course-comment request to CourseCommentModel's CourseCommentLoadListener. An error sends
 * the raw response to onError, and a success unwraps the LzyResponse and delivers its list, typed
 * as CourseAllBean, to onComplete.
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
public class CourseCommentCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {

    public final ICourseCommentModelImpl model;
    public final CourseCommentModel.CourseCommentLoadListener listener;

    public CourseCommentCallback(ICourseCommentModelImpl model, CourseCommentModel.CourseCommentLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        // The response is passed through as received, so the listener sees the same object as this
        // callback.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        // Reads response.body().data; a null body throws, while a null list arrives at onComplete
        // as null.
        listener.onComplete(response.body().data);
    }
}
