/*
 * Adapts the follow-up ("more") all-courses request to its own listener type, separate from the
 * first-page listener. Errors forward the raw response, and success hands the unwrapped
 * CourseAllBean list onward.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseAllModel;
import com.project.courses.model.impl.ICourseAllModelImpl;

import java.util.List;

/**
 * 全部课程 更多
 */
public class CourseAllMoreCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {

    public final ICourseAllModelImpl model;
    public final CourseAllModel.CourseAllMoreOnLoadListener listener;

    public CourseAllMoreCallback(ICourseAllModelImpl model, CourseAllModel.CourseAllMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean>>> response) {
        // The full Response goes to the listener untouched, including whatever status it carries.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        // Reads response.body().data; a null body throws, and a null list arrives at onComplete as
        // null.
        listener.onComplete(response.body().data);
    }
}
