/*
 * Routes pull-to-refresh and load-more gestures to the activity's paging methods.
 */
package app.circles.event

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.circles.event.activity.EventAllPeopleActivity

/**
 * 刷新和加载更多监听
 */
class EventPeopleRefreshListener(val activity: EventAllPeopleActivity) : RefreshListenerAdapter() {

    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        // Reset before loadFirstPage so that the page == 1 check in EventPeopleRefreshCallback
        // sees the first page.
        activity.page = 1
        activity.loadFirstPage()
    }

    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.loadNextPage()
    }
}
