/*
 * Appends a further page of topics to the fragment's topic list and refreshes the adapter. It ends
 * load-more as complete after a non-empty page, or as finished after an empty or null one.
 */
package circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopicBean;
import com.project.circles.fragment.CircleTopicFragment;

import java.util.List;

/**圈子的话题加载更多回调*/
public class CircleTopicMoreCallback extends JsonCallback<LzyResponse<List<TopicBean>>> {

    public final CircleTopicFragment fragment;

    public CircleTopicMoreCallback(CircleTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TopicBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            CircleTopicFragment.getTopics(fragment).addAll(response.body().data);
            CircleTopicFragment.getAdapter(fragment).setNewData(CircleTopicFragment.getTopics(fragment));
            fragment.recyclerView.loadMoreComplete();
        } else {
            fragment.recyclerView.loadMoreEnd();
        }
        // The loading state is set to true in both branches, as in the first-load callback.
        fragment.setLoadingState(true);
    }
}
