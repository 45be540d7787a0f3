/*
 * Drives paging for TeacherLiveActivity from TwinklingRefreshLayout gestures, using the activity's
 * page index as shared state.
 */
package app.teacher.listeners;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.teacher.activity.TeacherLiveActivity;

public class TeacherLiveRefreshListener extends RefreshListenerAdapter {
    public final TeacherLiveActivity activity;

    public TeacherLiveRefreshListener(TeacherLiveActivity teacherLiveActivity) {
        this.activity = teacherLiveActivity;
    }

    // Pull-down: start over from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
        // The reset must come before the request, because TeacherLiveRefreshCallback clears the
        // list only when the page index reads 1.
        TeacherLiveActivity.setPageIndex(this.activity, 1);
        TeacherLiveActivity.requestLiveCourses(this.activity);
    }

    // Pull-up: load the next page
    @Override
    public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
        // Whatever incrementPageIndex returns is the page that gets loaded.
        TeacherLiveActivity.loadPage(this.activity, TeacherLiveActivity.incrementPageIndex(this.activity));
    }
}
