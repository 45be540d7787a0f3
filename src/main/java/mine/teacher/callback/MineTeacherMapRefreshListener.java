/*
 * Maps refresh and load-more gestures to the activity's request helpers. Refresh resets the page
 * to 1 and requests videos. Load-more requests the page returned by incrementPage.
 */
package mine.teacher.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.teacher.activity.MineTeacherMapActivity;

public class MineTeacherMapRefreshListener extends RefreshListenerAdapter {

    public final MineTeacherMapActivity activity;

    public MineTeacherMapRefreshListener(MineTeacherMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The page is set before the request because the load callback clears the stored videos
        // only when the page is 1.
        MineTeacherMapActivity.setPage(activity, 1);
        MineTeacherMapActivity.callRequestVideos(activity);
    }

    @Override
    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        MineTeacherMapActivity.callRequestPage(activity, MineTeacherMapActivity.incrementPage(activity));
    }
}
