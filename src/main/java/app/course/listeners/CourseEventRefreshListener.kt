/*
 * Pull-down resets activity.page to 1 and calls loadRefresh(1, page). Pull-up increments page
 * before calling loadRefresh(2, page), so each request uses the updated page number.
 */
package app.course.listeners

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.h3c.activity.CourseEventActivity

class CourseEventRefreshListener(private val activity: CourseEventActivity) : RefreshListenerAdapter() {
    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        activity.page = 1
        activity.loadRefresh(1, activity.page)
    }

    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.page++
        activity.loadRefresh(2, activity.page)
    }
}
