/*
 * Appends the next page of topics to the fragment's shared topic list during load-more. A null or
 * empty page ends load-more on the recycler view. Otherwise the items are appended, the adapter
 * gets the full list again, and load-more is marked complete so another page can be requested.
 */
package topic.fragment.callbacks;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopicBean;
import com.project.circles.topic.fragment.CircleTopicDetailsFragment;

import java.util.List;

public class TopicLoadMoreCallback extends JsonCallback<LzyResponse<List<TopicBean>>> {
    public final CircleTopicDetailsFragment fragment;

    public TopicLoadMoreCallback(CircleTopicDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TopicBean>>> response) {
        if (null == response.body().data || response.body().data.size() == 0) {
            fragment.recyclerView.loadMoreEnd();
        } else {
            final List<TopicBean> items = response.body().data;
            // The items are added without clearing, so the list keeps earlier pages and then this
            // one, in arrival order.
            CircleTopicDetailsFragment.getTopicList(fragment).addAll(items);
            CircleTopicDetailsFragment.getCirclePostListAdapter(fragment).setNewData(CircleTopicDetailsFragment.getTopicList(fragment));
            fragment.recyclerView.loadMoreComplete();
        }
    }
}
