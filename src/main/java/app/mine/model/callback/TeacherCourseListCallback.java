/*
 * Forwards a request returning a wrapped list of MineVideoBean to a
 * TeacherCourseListOnLoadListener. A failure hands over the raw response. A success hands over
 * only the list from the body's data field.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.model.TeacherVideoModel;
import com.project.mine.model.impl.ITeacherVideoModelImpl;

import java.util.List;

public class TeacherCourseListCallback extends JsonCallback<LzyResponse<List<MineVideoBean>>> {
    public final ITeacherVideoModelImpl model;
    public final TeacherVideoModel.TeacherCourseListOnLoadListener listener;

    public TeacherCourseListCallback(ITeacherVideoModelImpl model, TeacherVideoModel.TeacherCourseListOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineVideoBean>>> response) {
        // The listener receives the response unchanged and decides how to report the failure.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineVideoBean>>> response) {
        // Requires a non-null parsed body; the wrapper's message is not forwarded.
        listener.onComplete(response.body().data);
    }
}
