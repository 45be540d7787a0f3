/*
 * Drives paging for the conversion record list. A pull resets the activity's page to 1 and calls
 * loadCourseList, while load-more increments page first and passes the new value to loadMore.
 */
package app.mine.listener

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.mine.activity.CovRecordActivity

class CovRecordRefreshListener(
    private val activity: CovRecordActivity
) : RefreshListenerAdapter() {

    // Restarts from the first page
    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        activity.page = 1
        activity.loadCourseList()
    }

    // Requests the next page
    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        activity.page += 1
        activity.loadMore(activity.page)
    }
}
