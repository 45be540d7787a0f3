/*
 * Loads topic details for CircleTopicDetailsActivity through TopicDetailsVM. On success, the
 * returned TopDetailsBean is set on the view model's liveData. On error, the base handling runs
 * first, then the activity's error UI is refreshed if the view is still present.
 */
package app.circles.topic.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopDetailsBean;
import com.project.circles.model.TopicDetailsVM;
import com.project.circles.topic.activity.CircleTopicDetailsActivity;

/**
 *圈子----话题详情
 */
public class TopicDetailsCallback extends JsonCallback<LzyResponse<TopDetailsBean>> {

    public final TopicDetailsVM viewModel;
    public final Context context;

    public TopicDetailsCallback(TopicDetailsVM viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<LzyResponse<TopDetailsBean>> response) {
        viewModel.liveData.setValue(response.body().data);
    }

    @Override
    public void onError(Response<LzyResponse<TopDetailsBean>> response) {
        super.onError(response);
        // The error UI is updated only while viewModel.mView.get() is non-null. The cast requires
        // the stored context to be a CircleTopicDetailsActivity, otherwise it throws
        // ClassCastException.
        if (viewModel.mView.get() != null) {
            ((CircleTopicDetailsActivity)context).refreshErrorUI(false, response);
        }
    }
}
