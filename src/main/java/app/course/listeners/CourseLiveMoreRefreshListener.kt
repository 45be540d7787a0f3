/*
 * Pull-down resets activity.page to 1 and reloads through loadColumnCourses. Pull-up increments
 * page and passes it to loadMore, so the first load-more after a refresh asks for page 2.
 */
package app.course.listeners

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.h3c.activity.CourseLiveMoreActivity

class CourseLiveMoreRefreshListener(private val activity: CourseLiveMoreActivity) :
    RefreshListenerAdapter() {

    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        activity.page = 1
        activity.loadColumnCourses()
    }

    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.page = activity.page + 1
        activity.loadMore(activity.page)
    }
}
