/*
 * Handles a load-more response for MineReleaseFragment's dynamic list. A non-empty page is
 * appended to the fragment's list, the adapter gets the full list through setNewData, and
 * load-more is marked complete. The page number is not read here.
 */
package circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleDataBean;
import com.project.circles.fragment.MineReleaseFragment;

import java.util.List;

/**我的发布动态列表加载更多回调*/
public class MineReleaseDynamicMoreCallback extends JsonCallback<LzyResponse<List<CircleDataBean>>> {

    public final MineReleaseFragment fragment;

    public MineReleaseDynamicMoreCallback(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Appends the next page to the dynamic list and completes load-more. Null or empty data ends
     * load-more.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CircleDataBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            // Always appends and never clears, whatever page the fragment is on.
            MineReleaseFragment.getDynamicList(fragment).addAll(response.body().data);
            MineReleaseFragment.getDynamicAdapter(fragment).setNewData(MineReleaseFragment.getDynamicList(fragment));
            fragment.recyclerView.loadMoreComplete();
        } else {
            fragment.recyclerView.loadMoreEnd();
        }
    }
}
