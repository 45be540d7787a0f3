package app.course.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.base.bean.HomeLiveBean
import com.project.h3c.R
import com.project.h3c.activity.CourseLiveMoreActivity

class CourseLiveMoreItemClickListener(private val activity: CourseLiveMoreActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Opens live details for the tapped row. courseId is taken from mList[i], so adapter
        // rows must follow mList order.
        ARouter.getInstance()
            .build("/courses/activitys/LiveDetailsActivity")
            .withInt("courseId", activity.mList[i].id)
            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
            .navigation()
    }

}
