/*
 * Handles a load-more response for the message list. It appends the returned items to the list
 * that matches the fragment's current msgType and hands that list to the adapter. When the data is
 * null or empty, it shows a no-data toast instead.
 */
package app.mine.fragment.listener

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.mine.R
import com.project.mine.bean.MineMsgBeanItem
import com.project.mine.fragment.MineMsgFragment

class MineMsgListCallback(
    private val fragment: MineMsgFragment
) : JsonCallback<LzyResponse<List<MineMsgBeanItem>>>() {
    override fun onSuccess(response: Response<LzyResponse<List<MineMsgBeanItem>>>) {
        // This runs before any branch, so it happens even when the data is empty or null.
        fragment.setLoadingState(true)
        val mItems = response.body().data
        // Empty and null data get the same toast, and in both cases the lists are left unchanged.
        if (mItems?.isEmpty() == true) {
            ToastUtils.showFormatted(fragment.resources.getString(R.string.refresh_no_data))
        } else if (mItems == null) {
            ToastUtils.showFormatted(fragment.resources.getString(R.string.refresh_no_data))
        } else when {
            fragment.msgType == 1 -> {
                fragment.messageItems.addAll(mItems)
                fragment.adapter.setNewData(fragment.messageItems)
            }
            fragment.msgType == 2 -> {
                fragment.secondItems.addAll(mItems)
                fragment.adapter.setNewData(fragment.secondItems)
            }
            fragment.msgType == 3 -> {
                fragment.thirdItems.addAll(mItems)
                fragment.adapter.setNewData(fragment.thirdItems)
            }
        }
        // This runs on every outcome, including the toast paths, so the load-more animation always
        // stops.
        fragment.rootView.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
    }
}
