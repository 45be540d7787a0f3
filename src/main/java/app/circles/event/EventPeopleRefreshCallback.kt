/*
 * Handles a first-page reload of participants. A non-empty result replaces eventList wholesale and
 * rebinds the adapter, and every success path ends the pull-to-refresh animation.
 */
package app.circles.event

import android.view.View
import android.widget.LinearLayout
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.circles.R
import com.project.circles.bean.CircleEventBean
import com.project.circles.event.activity.EventAllPeopleActivity

/**
 * 刷新
 */
class EventPeopleRefreshCallback(val activity: EventAllPeopleActivity) : JsonCallback<LzyResponse<List<CircleEventBean>>>() {
    override fun onSuccess(response: Response<LzyResponse<List<CircleEventBean>>>) {
        activity.refreshUI(true)
        if (response.body().data != null && response.body().data.isNotEmpty()) {
            // Cleared first so a refresh does not append onto pages already added by load more.
            activity.eventList.clear()
            activity.eventList.addAll(response.body().data)
            activity.mAdapter.setNewData(activity.eventList);
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        } else {
            // On an empty result eventList is left unchanged. This page check relies on the
            // refresh listener resetting page to 1 before loadFirstPage.
            if (activity.page == 1) {
                activity.findViewById<LinearLayout>(R.id.ll_layout_empty).visibility = View.GONE
            }
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        }
    }
}
