/*
 * Pages a column's course list from a pull-to-refresh layout by passing the column id, child id,
 * sort type and a page to the activity's presenter. Pull-up loads the page from nextPage;
 * pull-down resets to page 1 and reloads.
 */
package app.courses.callback2;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.activitys.CourseColumnActivity;

public class CourseColumnRefreshListener extends RefreshListenerAdapter {
    public final CourseColumnActivity activity;

    public CourseColumnRefreshListener(CourseColumnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        activity.presenter.loadErLevelSingleMore(activity.columnId,
                activity.childId,
                CourseColumnActivity.getSortType(activity),
                CourseColumnActivity.nextPage(activity)
        );
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // Must come before getPage below, so the reload requests page 1.
        CourseColumnActivity.setPage(activity,1);
        activity.presenter.loadErLevelSingle(activity.columnId,
                activity.childId,
                CourseColumnActivity.getSortType(activity),
                CourseColumnActivity.getPage(activity)
        );
    }
}
