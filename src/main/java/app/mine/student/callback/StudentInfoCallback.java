/*
 * Stores the MineOtherUserBean from a successful request into the view model's liveData. Only
 * onSuccess is overridden, so failures fall to JsonCallback's own handling.
 */
package app.mine.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineOtherUserBean;
import com.project.mine.model.StudentpersonVM;

public class StudentInfoCallback extends JsonCallback<LzyResponse<MineOtherUserBean>> {

    public final StudentpersonVM viewModel;

    public StudentInfoCallback(StudentpersonVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Response<LzyResponse<MineOtherUserBean>> response) {
        // Assumes a non-null body; the data field itself is set as is, even if null.
        viewModel.liveData.setValue(response.body().data);
    }
}
