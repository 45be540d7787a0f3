/*
 * Handles a load-more response for StudyMapActivity's map list. Non-empty data is appended to
 * mapList, which is then set on mapAdapter with the refresh layout made visible. An empty or null
 * result hides the layout when activity.page is 1, and otherwise shows the no-data string as a
 * toast. Both branches finish the load-more animation.
 */
package app.course.listeners

import android.content.Context
import android.view.View
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.h3c.R
import com.project.h3c.activity.StudyMapActivity
import com.project.mine.bean.MineBean

class StudyMapLoadCallback(private val activity: StudyMapActivity, context: Context?) :
    JsonCallback<LzyResponse<List<MineBean>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<MineBean>>>) {
        activity.refreshUI(true)
        val rspbean = response.body()
        if (rspbean.data != null && !rspbean.data!!.isEmpty()) {
            val refreshLayout =
                activity.findViewById<View?>(R.id.refreshLayout) as TwinklingRefreshLayout
            refreshLayout.visibility = View.VISIBLE
            // Appends without clearing, so items from earlier pages stay in mapList.
            activity.mapList.addAll(rspbean.data!!)
            activity.mapAdapter.setNewData(activity.mapList)
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        } else {
            if (activity.page == 1) {
                val refreshLayout =
                    activity.findViewById<View>(R.id.refreshLayout) as TwinklingRefreshLayout
                refreshLayout.visibility = View.GONE
            } else {
                ToastUtils.showFormatted(
                    activity.resources.getString(R.string.refresh_no_data)
                )
            }
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        }
    }

}
