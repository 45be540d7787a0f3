/*
 * Adapts the follow-up ("more") teacher-list request to CourseAllModel's
 * TeacherAllMoreOnLoadListener. Errors forward the raw response, and success hands the unwrapped
 * TeacherInfoList items to onComplete, separate from the first-page listener.
 */
package app.courses.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.TeacherInfoList;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.model.CourseAllModel;
import com.project.courses.model.impl.ICourseAllModelImpl;

import java.util.List;

/**
 * 老师全部课程更多
 */
public class TeacherAllMoreCallback extends JsonCallback<LzyResponse<List<TeacherInfoList>>> {

    public final ICourseAllModelImpl model;
    public final CourseAllModel.TeacherAllMoreOnLoadListener listener;

    public TeacherAllMoreCallback(ICourseAllModelImpl model, CourseAllModel.TeacherAllMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<TeacherInfoList>>> response) {
        // Forwards the error Response as received, without reading it.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TeacherInfoList>>> response) {
        // Unwraps response.body().data; a null body throws here, and a null list arrives at
        // onComplete as null.
        listener.onComplete(response.body().data);
    }
}
