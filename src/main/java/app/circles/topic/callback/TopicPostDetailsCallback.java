/*
 * Loads post details into TopicPostDetailsVM. On success it tags the returned TopicPostBean with
 * the refreshType supplied at construction and publishes it through liveData, so observers can
 * tell which kind of load produced the data. On error, the base handling runs and then the
 * activity's error UI is refreshed if the view still exists.
 */
package app.circles.topic.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopicPostBean;
import com.project.circles.model.TopicPostDetailsVM;
import com.project.circles.topic.activity.TopicPostDetailsActivity;

/**
 *描述：帖子详情
 */
public class TopicPostDetailsCallback extends JsonCallback<LzyResponse<TopicPostBean>> {

    public final TopicPostDetailsVM viewModel;
    public final int refreshType;
    public final Context context;

    public TopicPostDetailsCallback(TopicPostDetailsVM viewModel, int refreshType, Context context) {
        this.viewModel = viewModel;
        this.refreshType = refreshType;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<LzyResponse<TopicPostBean>> response) {

            TopicPostBean topicPostBean = response.body().data;
            // The tag has to be set before setValue, because observers receive the bean as soon as
            // it is set.
            topicPostBean.setRefreshType(refreshType);
            viewModel.liveData.setValue(topicPostBean);
    }

    @Override
    public void onError(Response<LzyResponse<TopicPostBean>> response) {
        super.onError(response);
        // The error UI is touched only while viewModel.mView.get() is non-null. The cast requires
        // the context to be a TopicPostDetailsActivity, otherwise it throws ClassCastException.
        if (viewModel.mView.get() != null) {
            ((TopicPostDetailsActivity)context).refreshErrorUI(false, response);
        }
    }
}
