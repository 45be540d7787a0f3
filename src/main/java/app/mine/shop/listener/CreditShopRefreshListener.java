/*
 * Pull and load-more handler for the credit shop. Each gesture moves the activity's page through
 * its static helpers and passes the page to the matching request.
 */
package app.mine.shop.listener;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.activity.shop.CreditShopActivity;

/**
 * Pull-to-refresh reloads the first page of the shop; load-more asks for the next page.
 */
public class CreditShopRefreshListener extends RefreshListenerAdapter {
    public final CreditShopActivity activity;

    public CreditShopRefreshListener(CreditShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The value setPage returns goes straight to the refresh call, so the refresh uses the
        // page just set.
        CreditShopActivity.refreshShopPage(activity, CreditShopActivity.setPage(activity, 1));
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // nextPage runs first, and the load-more request asks for whatever page it returns.
        CreditShopActivity.loadMoreShopItems(activity, CreditShopActivity.nextPage(activity));
    }
}
