/*
 * Load-more callback for the credit shop. A non-empty page is appended to the activity's shared
 * item list, and the whole list goes back to the adapter. The load-more indicator is closed on
 * success and on failure.
 */
package app.mine.shop.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.activity.shop.CreditShopActivity;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * A further page of shop items: appended, or a note that there are no more.
 */
public class CreditShopMoreCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final CreditShopActivity activity;

    public CreditShopMoreCallback(CreditShopActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // Null and empty data are treated alike: a toast says there is no more, and nothing is
        // added or re-sent to the adapter.
        if (response.body().data == null || response.body().data.size() == 0) {
            ToastUtils.showText("暂无更多数据!");
        } else {
            CreditShopActivity.getShopItems(activity).addAll(response.body().data);
            CreditShopActivity.getShopAdapter(activity).setNewData(CreditShopActivity.getShopItems(activity));
        }
        activity.refreshLayout.finishLoadmore();
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        super.onError(response);
        // A failure also closes load-more, after the base class has handled the error.
        activity.refreshLayout.finishLoadmore();
    }
}
