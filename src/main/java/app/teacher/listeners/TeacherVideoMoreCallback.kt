/*
 * Handles the refresh reply for TeacherVideoActivity's video list. A null or empty reply hides the
 * ll_recycler container when pageIndex is 1 and leaves it alone otherwise. Non-empty data shows
 * the container, clears videoList on page 1, appends the items and resets the adapter.
 * finishRefreshing runs in every case.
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
import com.project.h3c.R
import com.project.h3c.teacher.activity.TeacherVideoActivity

class TeacherVideoMoreCallback(
        private val activity: TeacherVideoActivity,
        context: Context
) : JsonCallback<LzyResponse<List<TeacherHistoryBean>>>(context) {
    override fun onSuccess(response: Response<LzyResponse<List<TeacherHistoryBean>>>) {
        if ((response.body() as LzyResponse<*>).data == null || ((response.body() as LzyResponse<*>).data as Collection<*>).isEmpty()) {
            if (activity.pageIndex == 1) {
                activity.findViewById<LinearLayout>(R.id.ll_recycler).visibility = View.GONE
            }
        } else {
            activity.findViewById<LinearLayout>(R.id.ll_recycler).visibility = View.VISIBLE
            // pageIndex is read when the reply arrives, so it holds whatever the refresh listener
            // set last.
            if (activity.pageIndex == 1) {
                activity.videoList.clear()
            }
            // The cast to a collection of Nothing only lets the untyped data pass to addAll.
            activity.videoList.addAll((response.body() as LzyResponse<*>).data as Collection<Nothing>)
            activity.mAdapter.setList(activity.videoList)
        }
        activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
    }
}
