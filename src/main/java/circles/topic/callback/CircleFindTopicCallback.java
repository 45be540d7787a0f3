/*
 * Appends a further page of topics to the fragment's topic list and refreshes the adapter. It then
 * ends load-more as complete after a non-empty page, or as finished after an empty or null one.
 * Unlike the event and topic more-callbacks, it does not change the fragment's loading state.
 */
package circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopicBean;
import com.project.circles.fragment.CircleFindTopicFragment;

import java.util.List;

/**圈子的话题加载更多回调*/
public class CircleFindTopicCallback extends JsonCallback<LzyResponse<List<TopicBean>>> {

    public final CircleFindTopicFragment fragment;

    public CircleFindTopicCallback(CircleFindTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TopicBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            CircleFindTopicFragment.getTopicList(fragment).addAll(response.body().data);
            CircleFindTopicFragment.getAdapter(fragment).setNewData(CircleFindTopicFragment.getTopicList(fragment));
            fragment.recyclerView.loadMoreComplete();
        } else {
            fragment.recyclerView.loadMoreEnd();
        }
    }
}
