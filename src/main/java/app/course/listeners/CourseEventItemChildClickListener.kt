/*
 * Handles taps on child views inside CourseEventActivity's event list. Only a tap on the view with
 * id content does anything: it opens the event details screen, passing the id of the event in
 * activity.mList at the tapped position.
 */
package app.course.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.base.bean.EventBean
import com.project.h3c.activity.CourseEventActivity
import com.project.h3c.R

class CourseEventItemChildClickListener(private val activity: CourseEventActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        if (view.id == R.id.content) {
            ARouter.getInstance().build("/activity/EventDetailsActivity")
                .withInt("eventId", activity.mList[i].id)
                .withTransition(com.project.h3c.R.anim.push_bottom_in, com.project.h3c.R.anim.push_bottom_out)
                .navigation()
        }
    }
}
