/*
 * Connects the pull-to-refresh gesture of a TwinklingRefreshLayout to StudyFragment.refreshData,
 * called through a static accessor that takes the fragment. The layout passed to onRefresh is not
 * read.
 */
package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.StudyFragment;

public class StudyRefreshListener extends RefreshListenerAdapter {

    public final StudyFragment fragment;

    public StudyRefreshListener(StudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        StudyFragment.refreshData(fragment);
    }
}
