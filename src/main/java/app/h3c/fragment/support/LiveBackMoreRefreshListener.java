package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.LiveBackMoreFragment;

public class LiveBackMoreRefreshListener extends RefreshListenerAdapter {

    public final LiveBackMoreFragment fragment;

    public LiveBackMoreRefreshListener(LiveBackMoreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The index is reset to 1 before requestReplays, since LiveBackMoreCallback clears the list only
     * when the index is 1.
     */
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        LiveBackMoreFragment.setPageIndex(fragment, 1);
        LiveBackMoreFragment.requestReplays(fragment);
    }

    /**
     * The advanced index is also what requestReplayPage receives as its argument.
     */
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // loads the next page after advancing the page index
        LiveBackMoreFragment.requestReplayPage(fragment, LiveBackMoreFragment.nextPageIndex(fragment));
    }
}
