/*
 * Routes a request for a single MineVideoBean to a TeacherOnLoadListener. Failures pass the raw
 * response. Successes pass one bean unwrapped from data rather than a list.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.model.TeacherVideoModel;
import com.project.mine.model.impl.ITeacherVideoModelImpl;

public class TeacherVideoCallback extends JsonCallback<LzyResponse<MineVideoBean>> {
    public final ITeacherVideoModelImpl model;
    public final TeacherVideoModel.TeacherOnLoadListener listener;

    public TeacherVideoCallback(ITeacherVideoModelImpl model, TeacherVideoModel.TeacherOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<MineVideoBean>> response) {
        // The listener receives the response as is.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<MineVideoBean>> response) {
        // Delivers a single MineVideoBean; body() must be non-null when this runs.
        listener.onComplete(response.body().data);
    }
}
