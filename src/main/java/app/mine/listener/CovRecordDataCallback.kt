/*
 * Handles a page of conversion records for CovRecordActivity. Non-empty data is appended to the
 * activity's records, given to its adapter, and the refresh layout is shown.
 */
package app.mine.listener

import android.content.Context
import android.view.View
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.mine.R
import com.project.mine.activity.CovRecordActivity
import com.project.mine.bean.MineConversionBeanItem

class CovRecordDataCallback(
    private val activity: CovRecordActivity,
    context: Context
) : JsonCallback<LzyResponse<List<MineConversionBeanItem>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<MineConversionBeanItem>>>) {
        val mItems = response.body().data
        when {
            mItems != null && mItems.isNotEmpty() -> {
                activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                activity.records.addAll(mItems)
                activity.covAdapter.setNewData(activity.records)
            }
            // With empty or null data, page 1 hides the layout, while later pages show a toast
            // instead.
            activity.page == 1 -> activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            else -> ToastUtils.showFormatted("暂无更多数据!")
        }
        // This runs for every outcome, so the load-more animation always stops.
        activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
    }
}
