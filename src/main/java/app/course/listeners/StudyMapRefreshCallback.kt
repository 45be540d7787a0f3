/*
 * Handles the pull-to-refresh response for StudyMapActivity. Data replaces mapList when
 * activity.page is 1 and is appended otherwise, then goes to mapAdapter. No data hides the refresh
 * layout whatever the page. After either branch, the refresh animation is finished and
 * refreshUI(true) is called.
 */
package app.course.listeners

import android.content.Context
import android.view.View
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.h3c.R
import com.project.h3c.activity.StudyMapActivity
import com.project.mine.bean.MineBean

class StudyMapRefreshCallback(private val activity: StudyMapActivity, context: Context?) :
    JsonCallback<LzyResponse<List<MineBean>>>(context) {

    override fun onSuccess(response: Response<LzyResponse<List<MineBean>>>) {
        val rspbean = response.body()
        if (rspbean.data == null || rspbean.data!!.isEmpty()) {
            val refreshLayout =
                activity.findViewById<View>(R.id.refreshLayout) as TwinklingRefreshLayout
            refreshLayout.visibility = View.GONE
        } else {
            // For example, if page is 3 when a refresh response arrives, the new items are
            // appended after the existing ones instead of replacing them.
            if (activity.page == 1) {
                activity.mapList.clear()
            }
            activity.mapList.addAll(rspbean.data!!)
            activity.mapAdapter.setNewData(activity.mapList)
        }
        activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        activity.refreshUI(true)
    }
}
