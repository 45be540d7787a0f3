/*
 * Delivers a wrapped list of TeacherInfoList to a TeacherAllOnLoadListener on success. This class
 * overrides only onSuccess, so it reports to the listener only on success and leaves failures to
 * JsonCallback's own handling.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.TeacherInfoList;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.model.TeacherAllModel;
import com.project.mine.model.impl.ITeacherAllModelImpl;

import java.util.List;

public class TeacherAllCallback extends JsonCallback<LzyResponse<List<TeacherInfoList>>> {
    public final ITeacherAllModelImpl model;
    public final TeacherAllModel.TeacherAllOnLoadListener listener;

    public TeacherAllCallback(ITeacherAllModelImpl model, TeacherAllModel.TeacherAllOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TeacherInfoList>>> response) {
        // Unwraps data from a body that must be non-null; this is the only place the listener is
        // called.
        listener.onComplete(response.body().data);
    }
}
