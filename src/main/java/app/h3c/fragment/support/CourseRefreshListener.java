package app.h3c.fragment.support;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.fragment.CourseFragment;

/**
 * Layout callback onRefresh goes straight to CourseFragment.refreshData; the layout argument is not read.
 */
public class CourseRefreshListener extends RefreshListenerAdapter {

    public final CourseFragment fragment;

    public CourseRefreshListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        CourseFragment.refreshData(fragment);
    }
}
