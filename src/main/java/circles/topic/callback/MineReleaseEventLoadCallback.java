/*
 * Handles the first or refreshed page of MineReleaseFragment's event list through the fragment's
 * static accessors for the page, list and adapter. With data, page 1 replaces the list and later
 * pages append to it; page 1 without data hides the recycler.
 */
package circles.topic.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleDataBean;
import com.project.circles.fragment.MineReleaseFragment;

import java.util.List;

/**我的发布第三个列表加载回调*/
public class MineReleaseEventLoadCallback extends JsonCallback<LzyResponse<List<CircleDataBean>>> {

    public final MineReleaseFragment fragment;

    public MineReleaseEventLoadCallback(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads the event list. Page 1 clears it and later pages append, then the adapter receives it
     * through setList.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CircleDataBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // For example, page 1 with 8 items leaves exactly those 8, while page 3 adds its items
            // after the earlier pages.
            if (MineReleaseFragment.getPage(fragment) == 1) {
                MineReleaseFragment.getEventList(fragment).clear();
            }
            MineReleaseFragment.getEventList(fragment).addAll(response.body().data);
            // The full accumulated list goes to the adapter each time, not just the new page.
            MineReleaseFragment.getEventAdapter(fragment).setList(MineReleaseFragment.getEventList(fragment));
        } else if (MineReleaseFragment.getPage(fragment) == 1) {
            fragment.recyclerView.setVisibility(View.GONE);
        }
        // The refresh spinner stops regardless.
        fragment.recyclerView.setRefreshing(false);
    }
}
