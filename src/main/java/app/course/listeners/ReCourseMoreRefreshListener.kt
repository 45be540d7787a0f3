/*
 * Pull-down resets ReCourseMoreActivity.page to 1, and pull-up increments it. Both call
 * loadRefresh with the page first and the type second: 1 for pull-down, 2 for pull-up. This is the
 * reverse argument order from CourseEventRefreshListener.
 */
package app.course.listeners

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.h3c.activity.ReCourseMoreActivity

class ReCourseMoreRefreshListener(private val activity: ReCourseMoreActivity) :
    RefreshListenerAdapter() {
    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        activity.page = 1
        activity.loadRefresh(activity.page, 1)
    }

    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.page = activity.page + 1
        activity.loadRefresh(activity.page, 2)
    }
}
