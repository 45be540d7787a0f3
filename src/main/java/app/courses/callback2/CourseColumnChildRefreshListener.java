/*
 * Pages a column's child course list from a pull-to-refresh layout. Pulling down resets the
 * activity's page to 1 and reloads the list. Pulling up asks the presenter for the page given by
 * nextPage. Both requests send the column id, sort key, page size, and the stored user and root
 * company ids.
 */
package app.courses.callback2;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.activitys.CourseColumnChildActivity;

import app.user.AppPreferences;

public class CourseColumnChildRefreshListener extends RefreshListenerAdapter {
    public final CourseColumnChildActivity activity;

    public CourseColumnChildRefreshListener(CourseColumnChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // The reset must come before getPage below, so the reload always asks for page 1.
        CourseColumnChildActivity.setPage(activity,1);
        activity.presenter.loadErLevelSingle(String.valueOf(activity.courseColumnId),
                CourseColumnChildActivity.getSortKey(activity),
                CourseColumnChildActivity.getPage(activity),
                CourseColumnChildActivity.getPageSize(activity),
                AppPreferences.getUserId(), AppPreferences.getRootCompanyId());
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Unlike onRefresh, nothing is reset here; the page number is taken from nextPage on the
        // activity.
        activity.presenter.loadErLevelSingleMore(String.valueOf(activity.courseColumnId),
                CourseColumnChildActivity.getSortKey(activity),
                CourseColumnChildActivity.nextPage(activity),
                CourseColumnChildActivity.getPageSize(activity),
                AppPreferences.getUserId(), AppPreferences.getRootCompanyId());
    }
}
