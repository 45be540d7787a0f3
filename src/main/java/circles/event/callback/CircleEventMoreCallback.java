/*
 * Appends a further page of events to the fragment's shared event list and refreshes the adapter.
 * It then marks load-more as complete after a non-empty page, or as ended after an empty or null
 * one, which tells the list no more data follows.
 */
package circles.event.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.circles.bean.CircleEventBean;
import com.project.circles.event.fragment.CircleEventFragment;

import java.util.List;

/**CircleEventFragment 加载更多回调*/
public class CircleEventMoreCallback extends JsonCallback<LzyResponse<List<CircleEventBean>>> {

    public final CircleEventFragment fragment;

    public CircleEventMoreCallback(CircleEventFragment fragment, Context base) {
        super(base);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CircleEventBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            CircleEventFragment.getEventList(fragment).addAll(response.body().data);
            CircleEventFragment.getAdapter(fragment).setNewData(CircleEventFragment.getEventList(fragment));
            fragment.recyclerView.loadMoreComplete();
        } else {
            fragment.recyclerView.loadMoreEnd();
        }
        // This runs in both branches, so the loading flag is reset even when nothing arrived.
        fragment.setLoadingState(true);
    }
}
