/*
 * Connects the fragment's pull gestures to paging. Pulling down sets the page back to 1 and
 * reloads from the start. Pulling up advances the page counter and loads the page that
 * incrementPage returns.
 */
package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.StudyLiveFragment;

public class StudyLiveRefreshListener extends RefreshListenerAdapter {
    public final StudyLiveFragment fragment;

    public StudyLiveRefreshListener(StudyLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        StudyLiveFragment.setPage(fragment, 1);
        StudyLiveFragment.refreshData(fragment);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        StudyLiveFragment.loadData(fragment, StudyLiveFragment.incrementPage(fragment));
    }
}
