/*
 * Connects the TwinklingRefreshLayout's pull and load-more gestures to the circle-event fragment's
 * paging helpers.
 */
package app.mine.fragment.listener;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.fragment.MineCircleEventFragment;

public class MineCircleRefreshListener extends RefreshListenerAdapter {
    public final MineCircleEventFragment fragment;

    public MineCircleRefreshListener(MineCircleEventFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Pull to refresh: restart from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // Resetting to 1 before the reload matters because MineCircleEventLoadCallback clears old
        // items and shows the empty view only when the page reads 1.
        MineCircleEventFragment.setPage(fragment, 1);
        MineCircleEventFragment.reloadCurrentPage(fragment);
    }

    // Load more: fetch the next page
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        MineCircleEventFragment.reloadNextPage(fragment);
    }
}
