/*
 * Routes the refresh layout's pull-to-refresh and load-more gestures into the event fragment's
 * paging calls.
 */
package app.mine.fragment.listener;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.fragment.MineEventFragment;

public class MineEventRefreshListener extends RefreshListenerAdapter {
    public final MineEventFragment fragment;

    public MineEventRefreshListener(MineEventFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Pull to refresh: restart from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The page has to be 1 before reloading, since MineEventLoadCallback clears stale items
        // and shows the empty view only on page 1.
        MineEventFragment.setPage(fragment, 1);
        MineEventFragment.reloadCurrentPage(fragment);
    }

    // Load more: fetch the next page
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        MineEventFragment.reloadNextPage(fragment);
    }
}
