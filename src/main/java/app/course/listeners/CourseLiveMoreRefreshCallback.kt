/*
 * Handles the pull-to-refresh response for CourseLiveMoreActivity's live list. It reads
 * activity.page when the response arrives, not a page captured at request time. With data, page 1
 * replaces mList and later pages are appended. Without data, page 1 hides the refresh layout.
 * Either way the refresh animation is finished.
 */
package app.course.listeners

import android.content.Context
import android.view.View
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.bean.HomeLiveBean
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.h3c.R
import com.project.h3c.activity.CourseLiveMoreActivity

class CourseLiveMoreRefreshCallback(private val activity: CourseLiveMoreActivity, context: Context) : JsonCallback<LzyResponse<List<HomeLiveBean>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<HomeLiveBean>>>) {
        val rspbean = response.body()
        if (rspbean!!.data == null || rspbean!!.data!!.size == 0) {
            if (activity.page == 1) {
                val refreshLayout =
                    activity.findViewById<View>(R.id.refreshLayout) as TwinklingRefreshLayout
                refreshLayout.visibility = View.GONE
            }
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        } else {
            val refreshLayout =
                activity.findViewById<View>(R.id.refreshLayout) as TwinklingRefreshLayout
            // Setting VISIBLE undoes an earlier GONE from an empty result, so a later non-empty
            // refresh shows again.
            refreshLayout.visibility = View.VISIBLE
            if (activity.page == 1) {
                activity.mList.clear()
            }
            activity.mList.addAll(rspbean.data!!)
            activity.mAdapter?.setNewData(activity.mList)
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        }
    }
}
