/*
 * Handles a load-more page of participants. A non-empty result is appended to the activity's
 * eventList and the adapter is rebound; otherwise a no-data toast appears. In both cases the
 * load-more animation ends.
 */
package app.circles.event

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.circles.R
import com.project.circles.bean.CircleEventBean
import com.project.circles.event.activity.EventAllPeopleActivity

/**
 * 加载更多
 */
class EventPeopleLoadMoreCallback(val activity: EventAllPeopleActivity) : JsonCallback<LzyResponse<List<CircleEventBean>>>() {
    override fun onSuccess(response: Response<LzyResponse<List<CircleEventBean>>>) {
        activity.refreshUI(true)
        // A null or empty page leaves eventList exactly as it was.
        if (response.body().data != null && response.body().data.isNotEmpty()) {
            activity.eventList.addAll(response.body().data)
            activity.mAdapter.setNewData(activity.eventList)
        } else {
            ToastUtils.showFormatted(activity.getResources().getString(R.string.refresh_no_data))
        }
        // Called on both branches so the footer spinner always stops after a successful response.
        activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
    }
}
