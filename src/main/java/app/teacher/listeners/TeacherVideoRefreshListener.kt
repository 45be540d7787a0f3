/*
 * Connects the refresh layout to TeacherVideoActivity paging. Pull-down sets pageIndex to 1 before
 * refresh. Load-more increments pageIndex and passes the new value to loadPage, so index 1 always
 * marks the first page.
 */
package app.teacher.listeners

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.h3c.teacher.activity.TeacherVideoActivity

class TeacherVideoRefreshListener(private val activity: TeacherVideoActivity) : RefreshListenerAdapter() {

    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        activity.pageIndex = 1
        activity.refresh()
    }

    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.pageIndex += 1
        activity.loadPage(activity.pageIndex)
    }
}
