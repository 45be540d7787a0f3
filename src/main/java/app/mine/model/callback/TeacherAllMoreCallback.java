/*
 * Reports a TeacherInfoList list request to a TeacherAllMoreOnLoadListener. Unlike most siblings,
 * it replaces the failure response with a fixed string code before handing it to onError.
 */
package app.mine.model.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.TeacherInfoList;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.model.TeacherAllModel;
import com.project.mine.model.impl.ITeacherAllModelImpl;

import java.util.List;

public class TeacherAllMoreCallback extends JsonCallback<LzyResponse<List<TeacherInfoList>>> {
    public final ITeacherAllModelImpl model;
    public final TeacherAllModel.TeacherAllMoreOnLoadListener listener;

    public TeacherAllMoreCallback(ITeacherAllModelImpl model, TeacherAllModel.TeacherAllMoreOnLoadListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(Response<LzyResponse<List<TeacherInfoList>>> response) {
        // The listener gets the literal "-1" instead of the response, so no server error detail
        // reaches it from here.
        listener.onError("-1");
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TeacherInfoList>>> response) {
        // Only the unwrapped list is passed on; body() must be present on success.
        listener.onComplete(response.body().data);
    }
}
