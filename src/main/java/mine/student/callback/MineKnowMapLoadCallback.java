/*
 * Applies a page of MineBean results to MineKnowMapActivity's list and adapter. After every reply
 * it ends the pull-to-refresh and calls refreshUI(true).
 */
package mine.student.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.student.activity.MineKnowMapActivity;

import java.util.List;

public class MineKnowMapLoadCallback extends JsonCallback<LzyResponse<List<MineBean>>> {

    public final MineKnowMapActivity activity;

    public MineKnowMapLoadCallback(MineKnowMapActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // A null or empty page hides the list container and leaves list untouched, so earlier
        // items stay in the adapter.
        if (response.body().data == null || response.body().data.size() == 0) {
            activity.ll_recycler.setVisibility(View.GONE);
        } else {
            activity.ll_recycler.setVisibility(View.VISIBLE);
            // Page 1 replaces the contents and later pages append. For example, with 5 old items
            // and a 3-item reply, page 1 leaves 3 items and page 2 leaves 8.
            if (activity.currentPage == 1) {
                activity.list.clear();
            }
            activity.list.addAll(response.body().data);
            activity.adapter.setList(activity.list);
        }
        activity.refreshLayout.finishRefreshing();
        activity.refreshUI(true);
    }
}
