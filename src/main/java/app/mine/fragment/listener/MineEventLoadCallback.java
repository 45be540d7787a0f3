/*
 * Loads a page of events into the event fragment, passing the context to JsonCallback. With no
 * data, page 1 shows the empty view in place of the recycler container and later pages leave the
 * screen unchanged. With data, the recycler is shown, page 1 replaces the shared item list while
 * later pages append to it, and the adapter receives that list. Either way the refresh animation
 * finishes.
 */
package app.mine.fragment.listener;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.EventBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.fragment.MineEventFragment;

import java.util.List;

public class MineEventLoadCallback extends JsonCallback<LzyResponse<List<EventBean>>> {
    public final MineEventFragment fragment;

    public MineEventLoadCallback(MineEventFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<EventBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {

            // Only page 1 counts as truly empty; a blank later page simply means nothing more
            // arrived.
            if (MineEventFragment.getPage(fragment) == 1) {
                fragment.ll_recycler.setVisibility(View.GONE);
                fragment.empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.ll_recycler.setVisibility(View.VISIBLE);
            fragment.empty_view.setVisibility(View.GONE);

            if (MineEventFragment.getPage(fragment) == 1) {
                // Without this clear, refreshing from page 1 would stack the fresh rows under the
                // old ones.
                MineEventFragment.getItems(fragment).clear();
            }
            MineEventFragment.getItems(fragment).addAll(response.body().data);
            MineEventFragment.getAdapter(fragment).setList(MineEventFragment.getItems(fragment));
        }
        fragment.refreshLayout.finishRefreshing();
    }
}
