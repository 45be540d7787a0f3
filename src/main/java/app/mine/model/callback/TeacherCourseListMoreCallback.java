/*
 * Handles the same MineVideoBean list payload as the course list callback but reports to a
 * TeacherMoreCourseListOnLoadListener. Further loads thus reach their own listener, with identical
 * error and success forwarding.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.model.TeacherVideoModel;
import com.project.mine.model.impl.ITeacherVideoModelImpl;

import java.util.List;

public class TeacherCourseListMoreCallback extends JsonCallback<LzyResponse<List<MineVideoBean>>> {
    public final ITeacherVideoModelImpl model;
    public final TeacherVideoModel.TeacherMoreCourseListOnLoadListener listener;

    public TeacherCourseListMoreCallback(ITeacherVideoModelImpl model, TeacherVideoModel.TeacherMoreCourseListOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineVideoBean>>> response) {
        // Raw response passed through so the more-load listener sees the full failure.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineVideoBean>>> response) {
        // Only data is delivered; a null body on success would throw at this dereference.
        listener.onComplete(response.body().data);
    }
}
