/*
 * Fills the circle-event fragment's list from a page request. An empty or missing result on page 1
 * swaps the recycler container for the empty view, while on a later page it changes nothing. Data
 * shows the recycler, replaces the items on page 1 or appends them otherwise, and hands the shared
 * list to the adapter. The refresh animation is stopped on both paths.
 */
package app.mine.fragment.listener;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.fragment.MineCircleEventFragment;

import java.util.List;

public class MineCircleEventLoadCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final MineCircleEventFragment fragment;

    public MineCircleEventLoadCallback(MineCircleEventFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {

            // Empty on page 1 means there is no data at all; an empty later page keeps the rows
            // already shown.
            if (MineCircleEventFragment.getPage(fragment) == 1) {
                fragment.ll_recycler.setVisibility(View.GONE);
                fragment.empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.ll_recycler.setVisibility(View.VISIBLE);
            fragment.empty_view.setVisibility(View.GONE);

            if (MineCircleEventFragment.getPage(fragment) == 1) {
                // Clearing first makes a page-1 reload replace the old rows instead of appending a
                // second copy.
                MineCircleEventFragment.getItems(fragment).clear();
            }
            MineCircleEventFragment.getItems(fragment).addAll(response.body().data);
            MineCircleEventFragment.getAdapter(fragment).setList(MineCircleEventFragment.getItems(fragment));
        }
        fragment.refreshLayout.finishRefreshing();
    }
}
