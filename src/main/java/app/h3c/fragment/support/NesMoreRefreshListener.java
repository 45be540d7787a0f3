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
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The index is reset before it is read back, so loadNewsList always asks for page 1.
        NesMoreFragment.setPageIndex(fragment,1);
        fragment.presenter.loadNewsList(fragment.columnId, NesMoreFragment.getPageIndex(fragment));
    }

    // Pull-up load more
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Asks the column for the page after the current one.
        fragment.presenter.loadNewsMore(fragment.columnId, NesMoreFragment.getNextPageSize(fragment));
    }
}
