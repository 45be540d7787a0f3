/*
 * Handles the first or refreshed page of MineReleaseFragment's topic list through the fragment's
 * static page, list and adapter accessors. With data, page 1 replaces the list and later pages
 * append to it; page 1 without data hides the recycler.
 */
package circles.topic.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleDataBean;
import com.project.circles.fragment.MineReleaseFragment;

import java.util.List;

/**我的发布话题列表加载回调*/
public class MineReleaseTopicLoadCallback extends JsonCallback<LzyResponse<List<CircleDataBean>>> {

    public final MineReleaseFragment fragment;

    public MineReleaseTopicLoadCallback(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads the topic list. Page 1 clears it before adding, and later pages append before it is
     * handed to the adapter with setList.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CircleDataBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // For example, page 1 with 5 items leaves exactly those 5, while page 2 puts its items
            // after them.
            if (MineReleaseFragment.getPage(fragment) == 1) {
                MineReleaseFragment.getTopicList(fragment).clear();
            }
            MineReleaseFragment.getTopicList(fragment).addAll(response.body().data);
            // The whole accumulated list is passed over, not only the newly arrived page.
            MineReleaseFragment.getTopicAdapter(fragment).setList(MineReleaseFragment.getTopicList(fragment));
        } else if (MineReleaseFragment.getPage(fragment) == 1) {
            fragment.recyclerView.setVisibility(View.GONE);
        }
        // Refreshing ends in every case.
        fragment.recyclerView.setRefreshing(false);
    }
}
