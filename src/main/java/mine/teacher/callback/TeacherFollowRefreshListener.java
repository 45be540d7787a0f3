/*
 * Connects refresh and load-more gestures on a teacher follow screen to its presenter, passing the
 * activity's user id and page size. Refresh resets the page to 1 and reloads the list. Load-more
 * requests the page produced by incrementPage.
 */
package mine.teacher.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.teacher.activity.TeacherFollowActivity;

public class TeacherFollowRefreshListener extends RefreshListenerAdapter {

    public final TeacherFollowActivity activity;

    public TeacherFollowRefreshListener(TeacherFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        TeacherFollowActivity.setPage(activity, 1);
        activity.presenter.loadFollowTeacherList(activity.userId, TeacherFollowActivity.getPage(activity), TeacherFollowActivity.getPageSize(activity));
    }

    @Override
    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        // Further pages go through a separate presenter method from the full reload used by
        // refresh, and incrementPage advances the page counter as the call is made.
        activity.presenter.loadMoreFollowTeacherList(activity.userId, TeacherFollowActivity.incrementPage(activity), TeacherFollowActivity.getPageSize(activity));
    }
}
