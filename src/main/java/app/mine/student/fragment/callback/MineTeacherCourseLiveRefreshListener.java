/*
 * Routes refresh-layout gestures to a course fragment. Refresh resets the page to 1 and reloads
 * the courses. Load-more loads the page returned by incrementPage, which advances the fragment's
 * counter.
 */
package app.mine.student.fragment.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.student.fragment.MineTeacherCourseLiveFragment;

public class MineTeacherCourseLiveRefreshListener extends RefreshListenerAdapter {

    public final MineTeacherCourseLiveFragment fragment;

    public MineTeacherCourseLiveRefreshListener(MineTeacherCourseLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The page is reset first because the load callback clears the stored courses only while
        // the fragment's page is 1.
        MineTeacherCourseLiveFragment.setPage(fragment, 1);
        MineTeacherCourseLiveFragment.loadCourses(fragment);
    }

    @Override
    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        MineTeacherCourseLiveFragment.loadPage(fragment, MineTeacherCourseLiveFragment.incrementPage(fragment));
    }
}
