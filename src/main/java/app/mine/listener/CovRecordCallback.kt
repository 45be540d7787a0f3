/*
 * Fills the record list of CovRecordActivity from a paged response, replacing the list on page 1
 * and appending on later pages, then ends the refresh animation.
 */
package app.mine.listener

import android.content.Context
import android.view.View
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.mine.bean.MineConversionBeanItem
import com.project.mine.R
import com.project.mine.activity.CovRecordActivity

class CovRecordCallback(
    val activity: CovRecordActivity,
    context: Context
) : JsonCallback<LzyResponse<List<MineConversionBeanItem>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<MineConversionBeanItem>>>) {

        // A null or empty data list counts as no more records; both branches call
        // finishRefreshing, so the spinner stops in either case.
        if ((response.body() as LzyResponse<*>).data != null && ((response.body() as LzyResponse<*>).data as Collection<*>).isNotEmpty()) {
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            // Page 1 means a fresh load, so old records are dropped; for example, page 2 keeps
            // page 1's rows and adds the new ones after them.
            if (activity.page == 1) {
                activity.records.clear()
            }
            activity.records.addAll((response.body() as LzyResponse<*>).data as Collection<Nothing>)
            activity.covAdapter.setNewData(activity.records)
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        } else {
            if (activity.page == 1) {
                activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).visibility =
                    View.GONE
            }
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()

        }
    }
}
