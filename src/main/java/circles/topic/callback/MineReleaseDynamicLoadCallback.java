/*
 * Handles the first or refreshed page of MineReleaseFragment's dynamic list, reading and changing
 * its page number, list and adapter through the fragment's static accessors. With data, page 1
 * replaces the list and a later page appends to it; page 1 without data hides the recycler.
 */
package circles.topic.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleDataBean;
import com.project.circles.fragment.MineReleaseFragment;

import java.util.List;

/**我的发布动态列表加载回调*/
public class MineReleaseDynamicLoadCallback extends JsonCallback<LzyResponse<List<CircleDataBean>>> {

    /**
     * The fragment whose recyclerView, list and adapter this callback updates.
     */
    public final MineReleaseFragment fragment;

    public MineReleaseDynamicLoadCallback(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads the dynamic list. Page 1 replaces its contents and later pages append.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CircleDataBean>>> response) {
        // Null or empty data hides the list only on page 1.
        if (response.body().data != null && response.body().data.size() != 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // For example, page 1 with 10 items leaves exactly those 10, while page 2 adds its
            // items after the earlier ones.
            if (MineReleaseFragment.getPage(fragment) == 1) {
                MineReleaseFragment.getDynamicList(fragment).clear();
            }
            MineReleaseFragment.getDynamicList(fragment).addAll(response.body().data);
            // The whole accumulated list is handed over again, not just the new page.
            MineReleaseFragment.getDynamicAdapter(fragment).setNewData(MineReleaseFragment.getDynamicList(fragment));
        } else if (MineReleaseFragment.getPage(fragment) == 1) {
            fragment.recyclerView.setVisibility(View.GONE);
        }
        // Stops the refresh spinner whatever the result.
        fragment.recyclerView.setRefreshing(false);
    }
}
