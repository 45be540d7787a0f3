/*
 * Connects the refresh layout's pull and load-more gestures to the fragment and keeps its pageNo
 * in step. A pull sets pageNo to 1 and reloads the current msgType; load-more increments pageNo
 * and requests that page.
 */
package app.mine.fragment.listener

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.mine.fragment.MineMsgFragment

class MineMsgRefreshListener(
    private val fragment: MineMsgFragment
) : RefreshListenerAdapter() {

    // Restarts from the first page
    override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
        fragment.pageNo = 1
        fragment.requestByType(fragment.msgType)
    }

    // Requests the next page
    override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
        fragment.pageNo += 1
        fragment.requestPage(fragment.pageNo)
    }
}
