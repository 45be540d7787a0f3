/*
 * Connects a request returning a wrapped list of MineComPanyBean to a StudentPlatOnLoadListener.
 * On failure the listener gets the whole response. On success it gets just the list extracted from
 * the body's data field.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineComPanyBean;
import com.project.mine.model.StudentPlatModel;
import com.project.mine.model.impl.IStudentPlatmodelImpl;

import java.util.List;

public class StudentPlatCallback extends JsonCallback<LzyResponse<List<MineComPanyBean>>> {
    public final IStudentPlatmodelImpl model;
    public final StudentPlatModel.StudentPlatOnLoadListener listener;

    public StudentPlatCallback(IStudentPlatmodelImpl model, StudentPlatModel.StudentPlatOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<MineComPanyBean>>> response) {
        // Passes the untouched response so the listener can read the failure itself.
        listener.onError(response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineComPanyBean>>> response) {
        // A successful response must carry a parsed body; only its data list is forwarded.
        listener.onComplete(response.body().data);
    }
}
