/*
 * Passes a request returning a wrapped list of MineBean to TeacherFollowModel's
 * TeacherAllOnLoadListener. That type is distinct from the same-named listener in TeacherAllModel.
 * Errors forward the response; successes forward only the list.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.model.TeacherFollowModel;
import com.project.mine.model.impl.ITeacherFollowModelImpl;

import java.util.List;

public class TeacherFollowCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final ITeacherFollowModelImpl model;
    public final TeacherFollowModel.TeacherAllOnLoadListener listener;

    public TeacherFollowCallback(ITeacherFollowModelImpl model, TeacherFollowModel.TeacherAllOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        // The listener gets the untouched response to inspect the failure.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // Assumes a parsed body exists; only its data list reaches onComplete.
        listener.onComplete(response.body().data);
    }
}
