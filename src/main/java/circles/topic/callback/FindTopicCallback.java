/*
 * Handles the first-page or refresh response for CircleFindTopicFragment's topic list. Page 1
 * replaces the fragment's shared list and later pages append to it, and the adapter receives the
 * full list each time. The refresh spinner is stopped at the end of every successful response,
 * whether data arrived or not.
 */
package circles.topic.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopicBean;
import com.project.circles.fragment.CircleFindTopicFragment;

import java.util.List;

public class FindTopicCallback extends JsonCallback<LzyResponse<List<TopicBean>>> {

    public final CircleFindTopicFragment topicFragment;

    public FindTopicCallback(CircleFindTopicFragment topicFragment) {
        this.topicFragment = topicFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TopicBean>>> response) {

        // A null or empty result on page 1 hides the list rather than showing it empty. On later
        // pages the topics already shown remain.
        if (response.body().data == null || response.body().data.size() == 0) {
            if (CircleFindTopicFragment.getPage(topicFragment) == 1) {
                topicFragment.recyclerView.setVisibility(View.GONE);
            }
        } else {
            topicFragment.recyclerView.setVisibility(View.VISIBLE);
            if (CircleFindTopicFragment.getPage(topicFragment) == 1) {
                CircleFindTopicFragment.getTopicList(topicFragment).clear();
            }
            CircleFindTopicFragment.getTopicList(topicFragment).addAll(response.body().data);
            // The whole accumulated list is passed to the adapter, not just the new page.
            CircleFindTopicFragment.getAdapter(topicFragment).setNewData(CircleFindTopicFragment.getTopicList(topicFragment));
        }

        topicFragment.recyclerView.setRefreshing(false);
    }

}
