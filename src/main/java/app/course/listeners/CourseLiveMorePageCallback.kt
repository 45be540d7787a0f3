/*
 * Handles a load-more response for CourseLiveMoreActivity's live list, built with the page number
 * that was requested. Non-empty data is appended to activity.mList and handed to mAdapter, and the
 * refresh layout is made visible. An empty or null result hides the layout if the page was 1, and
 * otherwise shows a no-more-data toast. Every outcome ends the load-more animation.
 */
package app.course.listeners

import android.content.Context
import android.view.View
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.bean.HomeLiveBean
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.h3c.R
import com.project.h3c.activity.CourseLiveMoreActivity

class CourseLiveMorePageCallback(private val activity: CourseLiveMoreActivity, private val page: Int, context: Context) : JsonCallback<LzyResponse<List<HomeLiveBean>>>(context) {

    public override fun onSuccess(response: Response<LzyResponse<List<HomeLiveBean>>>) {
        activity.refreshUI(true)
        val rspbean = response.body()
        // body() is asserted non-null, so a response without a body throws here rather than
        // reaching the empty branch.
        if (rspbean!!.data == null || rspbean.data!!.size == 0) {
            if (page == 1) {
                val refreshLayout =
                    activity.findViewById<View>(R.id.refreshLayout) as TwinklingRefreshLayout
                refreshLayout.visibility = View.GONE
            } else {
                ToastUtils.showFormatted("暂无更多数据!")
            }
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        } else {
            val refreshLayout =
                activity.findViewById<View>(R.id.refreshLayout) as TwinklingRefreshLayout
            refreshLayout.visibility = View.VISIBLE
            // Appends only, so earlier pages stay in mList.
            activity.mList.addAll(rspbean.data!!)
            activity.mAdapter?.setNewData(activity.mList)
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        }
    }


}
