/*
 * Connects both refresh gestures of StudyChildFragment to its loaders: pull-down resets the page
 * index to 1 and calls loadData, and pull-up calls loadMore.
 */
package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.StudyChildFragment;

public class StudyChildRefreshLoadListener extends RefreshListenerAdapter {
    public final StudyChildFragment fragment;

    public StudyChildRefreshLoadListener(StudyChildFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-down refresh: restart from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        StudyChildFragment.setPageIndex(fragment,1);
        StudyChildFragment.loadData(fragment);
    }

    // Pull-up load more
    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Any change to the page index is left to loadMore; this listener does not set it.
        StudyChildFragment.loadMore(fragment);
    }
}
