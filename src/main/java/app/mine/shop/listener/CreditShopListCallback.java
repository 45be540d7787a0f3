/*
 * Load callback for the credit shop's list. The page is fixed when the callback is built, so a
 * response is matched to the page it asked for, not to whatever page the activity holds later.
 */
package app.mine.shop.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.shop.CreditShopActivity;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * A page of shop items for a fresh load: page 1 replaces the list.
 */
public class CreditShopListCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final CreditShopActivity activity;
    public final int page;

    public CreditShopListCallback(CreditShopActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        // Only page 1 clears the list; any other page number adds to the existing items.
        if (page == 1) {
            CreditShopActivity.getShopItems(activity).clear();
        }
        // Null data adds nothing, but the adapter is still refreshed and the indicator still
        // closes.
        if (response.body().data != null) {
            CreditShopActivity.getShopItems(activity).addAll(response.body().data);
        }
        CreditShopActivity.getShopAdapter(activity).setNewData(CreditShopActivity.getShopItems(activity));
        activity.refreshLayout.finishRefreshing();
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        super.onError(response);
        // Refresh is also finished on failure, after the base class handles the error, so the pull
        // indicator does not stay open.
        activity.refreshLayout.finishRefreshing();
    }
}
