/*
 * Handles a load-more response for MineReleaseFragment's event list. A non-empty page is appended
 * to the fragment's list, the whole list is handed to the adapter, and load-more is marked
 * complete; the page number is not read.
 */
package circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleDataBean;
import com.project.circles.fragment.MineReleaseFragment;

import java.util.List;

/**我的发布第三个列表加载更多回调*/
public class MineReleaseEventMoreCallback extends JsonCallback<LzyResponse<List<CircleDataBean>>> {

    public final MineReleaseFragment fragment;

    public MineReleaseEventMoreCallback(MineReleaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Appends the next page to the event list and completes load-more. A null or empty page ends
     * load-more.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<CircleDataBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            MineReleaseFragment.getEventList(fragment).addAll(response.body().data);
            // Unlike the event load callback, which uses setList, this one passes the full list to
            // setNewData.
            MineReleaseFragment.getEventAdapter(fragment).setNewData(MineReleaseFragment.getEventList(fragment));
            fragment.recyclerView.loadMoreComplete();
        } else {
            fragment.recyclerView.loadMoreEnd();
        }
    }
}
