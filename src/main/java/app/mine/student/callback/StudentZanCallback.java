/*
 * Completes a request by writing a preset zan state into StudentpersonVM on success. On failure it
 * casts the view model's view to StudentPersonActivity and calls its error UI refresh with the
 * response.
 */
package app.mine.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.model.StudentpersonVM;
import com.project.mine.student.activity.StudentPersonActivity;

public class StudentZanCallback extends JsonCallback<LzyResponse<Object>> {
    public final StudentpersonVM viewModel;
    /**
     * Captured before the request runs; success publishes this value rather than anything parsed
     * from the reply.
     */
    public final int zanState;

    public StudentZanCallback(StudentpersonVM viewModel, int zanState) {
        this.viewModel = viewModel;
        this.zanState = zanState;
    }

    @Override
    public void onError(Response<LzyResponse<Object>> response) {
        // Throws ClassCastException if the held view is not a StudentPersonActivity, and fails on
        // the next line if get() returns null.
        StudentPersonActivity activity = (StudentPersonActivity) viewModel.mView.get();
        activity.refreshErrorUI(false, response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // The reply body is not read; isZanData receives exactly the state passed to the
        // constructor.
        viewModel.isZanData.setValue(zanState);
    }
}
