/*
 * Delivers the studying summary for StudyMoreVM into the view model's liveData on success. On
 * error, it asks StudyingMoreActivity to show its error UI. The error path first runs
 * JsonCallback's own onError and then checks that mView.get() is non-null.
 */
package app.h3c.ui.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.activity.StudyingMoreActivity;
import com.project.h3c.bean.StudyingBean;
import com.project.h3c.model.StudyMoreVM;

public class StudyMoreCallback extends JsonCallback<LzyResponse<StudyingBean>> {

    public final StudyMoreVM viewModel;
    public final Context context;

    public StudyMoreCallback(StudyMoreVM viewModel, Context context) {
        super();
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onError(Response<LzyResponse<StudyingBean>> response) {
        super.onError(response);
        // The stored context is cast to StudyingMoreActivity, so this callback must be built with
        // that activity; any other Context would throw a ClassCastException.
        if (viewModel.mView.get() != null) {
            ((StudyingMoreActivity) context).refreshErrorUI(false, response);
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<StudyingBean>> response) {
        // A null payload is skipped, which leaves the previous LiveData value in place.
        if (response.body().data != null) {
            StudyingBean studyingBean = response.body().data;
            viewModel.liveData.setValue(studyingBean);
        }
    }
}
