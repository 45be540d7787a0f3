/*
 * Handles only pull-down for StudyChildFragment: it resets the page index to 1 and reloads.
 * Pull-up is left to the adapter's default.
 */
package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.StudyChildFragment;

public class StudyChildRefreshListener extends RefreshListenerAdapter {
    public final StudyChildFragment fragment;

    public StudyChildRefreshListener(StudyChildFragment fragment) {
        this.fragment = fragment;
    }

    // Pull-down refresh: restart from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The reset must come first, because the load callback clears the list only when the page
        // index is 1.
        StudyChildFragment.setPageIndex(fragment,1);
        StudyChildFragment.loadData(fragment);
    }
}
