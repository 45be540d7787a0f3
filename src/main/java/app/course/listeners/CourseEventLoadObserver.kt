/*
 * Applies one page of events, delivered through a LiveData-style Observer, to CourseEventActivity.
 * It replaces or extends activity.mList and pushes the list to eventAdapter. When page 1 is empty
 * it hides the refresh layout instead. It then ends whichever refresh gesture is active.
 */
package app.course.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.project.base.adapter.MyEventAdapter
import com.project.base.bean.EventBean
import com.project.base.utils.ToastUtils
import com.project.h3c.R
import com.project.h3c.activity.CourseEventActivity

class CourseEventLoadObserver(private val activity: CourseEventActivity,private val page: Int,private val loadType: Int) : Observer<List<EventBean>> {

    override fun onChanged(t: List<EventBean>?) {
        activity.refreshUI(true)
        if (t != null && !t!!.isEmpty()) {
            // The list is cleared only when page 1 arrives with loadType 1; in every other case
            // new events are appended after the existing ones.
            if (page == 1 && loadType == 1)
                activity.mList.clear()
            activity.mList.addAll(t!!)
            activity.eventAdapter?.setList(activity.mList)
        } else {
            if (page == 1) {
                val refreshLayout = activity.findViewById<View>(R.id.refreshLayout) as TwinklingRefreshLayout
                refreshLayout.visibility = View.GONE
            } else {
                ToastUtils.showFormatted(activity.resources.getString(R.string.refresh_no_data))
            }
        }

        // loadType 1 ends the pull-down animation; any other value ends the load-more animation.
        if (loadType == 1)
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishRefreshing()
        else
            activity.findViewById<TwinklingRefreshLayout>(R.id.refreshLayout).finishLoadmore()
    }
}
