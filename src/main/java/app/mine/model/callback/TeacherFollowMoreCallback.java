/*
 * Same MineBean list handling as the teacher follow callback but reports to TeacherFollowModel's
 * TeacherAllMoreOnLoadListener. Additional results are therefore delivered separately from the
 * first load.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.TeacherFollowModel;
import com.project.mine.model.impl.ITeacherFollowModelImpl;

import java.util.List;

public class TeacherFollowMoreCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final ITeacherFollowModelImpl model;
    public final TeacherFollowModel.TeacherAllMoreOnLoadListener listener;

    public TeacherFollowMoreCallback(ITeacherFollowModelImpl model, TeacherFollowModel.TeacherAllMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        // Forwards the complete response unchanged on failure.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // Only the unwrapped list is passed on; body() must be non-null on success.
        listener.onComplete(response.body().data);
    }
}
