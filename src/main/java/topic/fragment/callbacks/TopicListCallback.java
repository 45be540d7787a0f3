/*
 * Applies a topic list response to the fragment's shared topic list and recycler view. A null or
 * empty response hides the view only on page 1; later pages leave it unchanged. Otherwise the list
 * is cleared on page 1 or when load type is 2, the new items are appended, and the adapter
 * receives the whole list.
 */
package topic.fragment.callbacks;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.TopicBean;
import com.project.circles.topic.fragment.CircleTopicDetailsFragment;

import java.util.List;

public class TopicListCallback extends JsonCallback<LzyResponse<List<TopicBean>>> {
    public final CircleTopicDetailsFragment fragment;

    public TopicListCallback(CircleTopicDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TopicBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            if (CircleTopicDetailsFragment.getPage(fragment) == 1) {
                fragment.recyclerView.setVisibility(View.GONE);
            }

        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            if (CircleTopicDetailsFragment.getPage(fragment) == 1) {
                CircleTopicDetailsFragment.getTopicList(fragment).clear();
            }
            // Load type 2, which FollowResultCallback sets, forces a full replace even past page
            // 1; for example, page 3 with load type 2 shows only this response's items.
            if (CircleTopicDetailsFragment.getLoadType(fragment) == 2) {
                CircleTopicDetailsFragment.getTopicList(fragment).clear();
            }

            CircleTopicDetailsFragment.getTopicList(fragment).addAll(response.body().data);
            CircleTopicDetailsFragment.getCirclePostListAdapter(fragment).setNewData(CircleTopicDetailsFragment.getTopicList(fragment));
        }
        // The refresh indicator is stopped on both branches, including an empty response.
        fragment.recyclerView.setRefreshing(false);
    }
}
