/*
 * Opens the live details route through ARouter with a slide-up transition, passing the tapped
 * entry's id as courseId.
 */
package app.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.project.base.bean.HomeLiveBean
import com.project.h3c.R
import com.project.h3c.adapter.StudyLiveAdapter

class StudyLiveClickListener(val adapter: StudyLiveAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/courses/activitys/LiveDetailsActivity")
                .withInt("courseId", (adapter.list[position] as HomeLiveBean).id)
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation()
    }
}
