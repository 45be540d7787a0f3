/*
 * Opens the person page of the tapped participant, passing that eventList entry's userId as a
 * string route extra with a slide-from-bottom transition.
 */
package app.circles.event

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.circles.R
import com.project.circles.event.activity.EventAllPeopleActivity

/**
 * Item点击监听
 */
class EventPeopleItemClickListener(val activity: EventAllPeopleActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The click position indexes eventList directly, which matches because the callbacks bind
        // the adapter with setNewData(eventList).
        ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
            .withString("userId", activity.eventList[position].userId.toString())
            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
            .navigation()
    }
}
