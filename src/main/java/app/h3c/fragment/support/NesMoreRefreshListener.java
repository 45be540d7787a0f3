package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.NesMoreFragment;

/**
 * Drives paging for NesMoreFragment through its presenter.
 */
public class NesMoreRefreshListener extends RefreshListenerAdapter {
    public final NesMoreFragment fragment;

    public NesMoreRefreshListener(NesMoreFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-down refresh: restart from the first page
    @Override
    public void a(TwinklingRefreshLayout refreshLayout) {
        // The index is reset before it is read back, so loadData always asks for page 1.
        NesMoreFragment.setPageIndex(fragment,1);
        fragment.presenter.loadData(NesMoreFragment.getPageIndex(fragment), NesMoreFragment.getPageSize(fragment));
    }

    // Pull-up load more
    @Override
    public void b(TwinklingRefreshLayout refreshLayout) {
        // Passes the current page index as is; this listener never advances it.
        fragment.presenter.loadMore(NesMoreFragment.getPageIndex(fragment), NesMoreFragment.getNextPageSize(fragment));
    }
}
