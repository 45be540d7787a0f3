/*
 * Handles a load-more reply for TeacherVideoActivity's video list. index is fixed when the request
 * is made and decides the empty case: 1 hides the ll_recycler container, and any other value shows
 * a no-data toast. refreshUI(true) runs first and finishLoadmore last, whatever the reply holds.
 */
package app.teacher.listeners

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.h3c.bean.TeacherHistoryBean
import com.project.base.utils.ToastUtils
import com.project.h3c.R
import com.project.h3c.teacher.activity.TeacherVideoActivity

class TeacherVideoPageCallback(
        private val activity: TeacherVideoActivity,
        private val index: Int,//判断刷新还是加载更多
        context: Context
) : JsonCallback<LzyResponse<List<TeacherHistoryBean>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<TeacherHistoryBean>>>) {
        activity.refreshUI(true)
        if ((response.body() as LzyResponse<*>).data == null || ((response.body() as LzyResponse<*>).data as Collection<*>).isEmpty()) {
            if (index == 1) {
                activity.findViewById<LinearLayout>(R.id.ll_recycler).visibility = View.GONE
            } else {
                ToastUtils.showFormatted(activity.resources.getString(R.string.refresh_no_data))
            }
        } else {
            activity.findViewById<LinearLayout>(R.id.ll_recycler).visibility = View.VISIBLE
            // Items are appended without clearing, so earlier pages stay; only
            // TeacherVideoMoreCallback clears videoList on page 1. For example, pages of 10 and 10
            // items leave 20 entries in the adapter.
            activity.videoList.addAll((response.body() as LzyResponse<*>).data as Collection<Nothing>)
            activity.mAdapter.setList(activity.videoList)
        }
        activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
    }
}
