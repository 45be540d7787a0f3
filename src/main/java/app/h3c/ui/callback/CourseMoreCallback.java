/*
 * Routes a recommended-course response to one of two places. On success the list goes into the
 * supplied LiveData. On failure the error goes to the error UI of ReCourseMoreActivity. Before the
 * error path calls the activity, it checks that the view model's mView.get() still returns a
 * non-null value.
 */
package app.h3c.ui.callback;

import androidx.lifecycle.MutableLiveData;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.activity.ReCourseMoreActivity;
import com.project.h3c.model.CourseMoreVM;

import java.util.List;

public class CourseMoreCallback extends JsonCallback<LzyResponse<List<CourseAllBean.CourseRecommend>>> {

    public final CourseMoreVM viewModel;
    public final MutableLiveData liveData;
    public final ReCourseMoreActivity activity;

    public CourseMoreCallback(CourseMoreVM viewModel, MutableLiveData liveData, ReCourseMoreActivity context) {
        super();
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.activity = context;
    }

    @Override
    public void onError(Response<LzyResponse<List<CourseAllBean.CourseRecommend>>> response) {
        // When mView.get() returns null, the error is dropped and the activity is not called.
        if (viewModel.mView.get() != null) {
            activity.refreshErrorUI(false, response);
        }
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean.CourseRecommend>>> response) {
        // Unlike StudyMoreCallback, this sets the value even when the data is null.
        liveData.setValue(response.body().data);
    }
}
