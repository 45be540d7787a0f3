/*
 * Connects the fragment's pull gestures to paging. Pulling down resets the page to 1 and reloads
 * from the start. Pulling up advances the fragment's page counter and loads the page that
 * incrementPage returns.
 */
package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.LiveingMoreFragment;

public class LiveingMoreRefreshListener extends RefreshListenerAdapter {

    public final LiveingMoreFragment fragment;

    public LiveingMoreRefreshListener(LiveingMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        LiveingMoreFragment.setPage(fragment, 1);
        LiveingMoreFragment.refreshData(fragment);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        LiveingMoreFragment.loadData(fragment, LiveingMoreFragment.incrementPage(fragment));
    }
}
