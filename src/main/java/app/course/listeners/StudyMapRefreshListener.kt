/*
 * Drives paging of StudyMapActivity from the refresh layout. Pull-down resets page to 1 before
 * requestMoreMapPage, and load-more increments page before requestMapPage, so each request sees
 * the page it should fetch.
 */
package app.course.listeners

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.h3c.activity.StudyMapActivity

/**
 * Describe:学习地图刷新
 */

class StudyMapRefreshListener(val activity: StudyMapActivity) : RefreshListenerAdapter() {
    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        activity.page = 1
        activity.requestMoreMapPage()
    }

    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.page += 1
        activity.requestMapPage()
    }
}
