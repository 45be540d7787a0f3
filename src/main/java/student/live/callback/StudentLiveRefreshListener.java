/*
 * Drives paging for StudentLiveActivity from TwinklingRefreshLayout gestures, using the activity's
 * page counter as shared state.
 */
package student.live.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.student.activity.StudentLiveActivity;

public class StudentLiveRefreshListener extends RefreshListenerAdapter {
    public final StudentLiveActivity activity;

    public StudentLiveRefreshListener(StudentLiveActivity studentLiveActivity) {
        this.activity = studentLiveActivity;
    }

    // Pull-down: start over from the first page
    @Override
    public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
        // The reset must come before the request, because StudentLiveRefreshCallback clears the
        // list only when the page reads 1.
        StudentLiveActivity.setPage(this.activity, 1);
        StudentLiveActivity.refreshLiveList(this.activity);
    }

    // Pull-up: load the next page
    @Override
    public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
        // Whatever incrementPage returns is the page that gets loaded.
        StudentLiveActivity.loadLivePageOf(this.activity, StudentLiveActivity.incrementPage(this.activity));
    }
}
