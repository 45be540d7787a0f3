/*
 * Applies a topic list response to the fragment. Non-empty data replaces the shared topic list
 * when on page 1 or in load mode 2, appends to it otherwise, and is then given to the adapter.
 * Empty or null data on page 1 hides the list. Afterwards it stops refreshing, sets the loading
 * state, hides the skeleton screen and attaches the adapter to the list.
 */
package circles.topic.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.view.CustomSkeletonScreenView;
import com.project.circles.bean.TopicBean;
import com.project.circles.fragment.CircleTopicFragment;

import java.util.List;

/**圈子的话题加载回调*/
public class CircleTopicLoadCallback extends JsonCallback<LzyResponse<List<TopicBean>>> {

    public final CircleTopicFragment fragment;

    public CircleTopicLoadCallback(CircleTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<TopicBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            if (CircleTopicFragment.getPage(fragment) == 1) {
                CircleTopicFragment.getTopics(fragment).clear();
            }
            // Load mode 2 also forces a replace, so a reload in that mode never appends onto items
            // already shown.
            if (CircleTopicFragment.getLoadMode(fragment) == 2) {
                CircleTopicFragment.getTopics(fragment).clear();
            }
            CircleTopicFragment.getTopics(fragment).addAll(response.body().data);
            CircleTopicFragment.getAdapter(fragment).setNewData(CircleTopicFragment.getTopics(fragment));
        } else {
            if (CircleTopicFragment.getPage(fragment) == 1) {
                fragment.recyclerView.setVisibility(View.GONE);
            }
        }
        fragment.recyclerView.setRefreshing(false);
        fragment.setLoadingState(true);
        // This step and the adapter attachment run after every successful response, empty or not,
        // so the skeleton placeholder gives way to the real adapter.
        CustomSkeletonScreenView.hide(CircleTopicFragment.getSkeletonScreen(fragment));
        fragment.recyclerView.setIAdapter(CircleTopicFragment.getAdapter(fragment));
    }
}
