/*
 * Applies a load-more page of MineBean results to MineKnowMapActivity. Items are appended to list
 * without clearing it, and finishLoadmore ends the load-more gesture after every reply.
 */
package mine.student.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.bean.MineBean;
import com.project.mine.student.activity.MineKnowMapActivity;

import java.util.List;

public class MineKnowMapRefreshCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final MineKnowMapActivity activity;

    public MineKnowMapRefreshCallback(MineKnowMapActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        activity.refreshUI(true);
        // An empty reply on page 1 hides the list. On a later page it only shows the no-data
        // toast, and the items already shown stay.
        if (response.body().data == null || response.body().data.size() == 0) {
            if (activity.currentPage == 1) {
                activity.ll_recycler.setVisibility(View.GONE);
            } else {
                ToastUtils.showText(activity.getResources().getString(R.string.refresh_no_data));
            }
        } else {
            activity.ll_recycler.setVisibility(View.VISIBLE);
            // Unlike MineKnowMapLoadCallback, this never clears list, even when currentPage is 1.
            activity.list.addAll(response.body().data);
            activity.adapter.setList(activity.list);
        }
        activity.refreshLayout.finishLoadmore();
    }
}
