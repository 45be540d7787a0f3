/*
 * Applies a pull-to-refresh response to the message list for the msgType given at construction.
 * For types 1 to 3, non-empty data replaces that type's list on page 1 or is appended on later
 * pages, and the list then goes to the adapter. Empty or null data hides the refresh layout when
 * on page 1. Every branch ends the refresh animation.
 */
package app.mine.fragment.listener

import android.view.View
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.mine.R
import com.project.mine.bean.MineMsgBeanItem
import com.project.mine.fragment.MineMsgFragment

class MineMsgRefreshCallback(
    private val fragment: MineMsgFragment,
    private val msgType: Int
) : JsonCallback<LzyResponse<List<MineMsgBeanItem>>>() {
    /**
     * msgType is fixed at construction and may differ from the fragment's current msgType.
     */
    override fun onSuccess(response: Response<LzyResponse<List<MineMsgBeanItem>>>) {
        val mItems = response.body().data
        when {
            mItems?.isNotEmpty() == true && msgType == 1 -> {
                // Clearing only on page 1 makes a refresh replace the list: 10 old items and 5 new
                // ones leave 5, while on page 2 the same response leaves 15.
                if (fragment.pageNo == 1) fragment.messageItems.clear()
                fragment.messageItems.addAll(mItems)
                // The adapter gets this type's list even if the fragment now shows another
                // msgType, because the branch tests this class's own msgType.
                fragment.adapter.setNewData(fragment.messageItems)
                fragment.rootView.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
            }
            mItems?.isNotEmpty() == true && msgType == 2 -> {
                if (fragment.pageNo == 1) fragment.secondItems.clear()
                fragment.secondItems.addAll(mItems)
                fragment.adapter.setNewData(fragment.secondItems)
                fragment.rootView.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
            }
            mItems?.isNotEmpty() == true && msgType == 3 -> {
                if (fragment.pageNo == 1) fragment.thirdItems.clear()
                fragment.thirdItems.addAll(mItems)
                fragment.adapter.setNewData(fragment.thirdItems)
                fragment.rootView.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
            }
            // Non-empty data for a type outside 1 to 3 is dropped; only finishRefreshing() is called.
            mItems?.isNotEmpty() == true -> {
                fragment.rootView.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
            }
            else -> {
                // On later pages an empty response keeps the layout visible, so the items already
                // loaded stay on screen.
                if (fragment.pageNo == 1) {
                    fragment.rootView.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                }
                fragment.rootView.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
            }
        }
    }
}
