/*
 * Drives paging for CollectionLiveFragment from pull gestures. A pull-down resets the page to 1
 * and reloads the collection, and a pull-up requests a further page.
 */
package app.mine.student.fragment.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.student.fragment.CollectionLiveFragment;

public class CollectionLiveRefreshListener extends RefreshListenerAdapter {
    public final CollectionLiveFragment fragment;

    public CollectionLiveRefreshListener(CollectionLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        CollectionLiveFragment.setPage(this.fragment, 1);
        CollectionLiveFragment.loadCollectListStatic(this.fragment);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // The page counter is advanced through incrementPage, and the value it returns is the page
        // passed to requestPage.
        CollectionLiveFragment.requestPage(this.fragment, CollectionLiveFragment.incrementPage(this.fragment));
    }
}
