/*
 * Opens the course details route with a slide-up transition when a row in the ReCourseMoreActivity
 * list is tapped.
 */
package app.course.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.CourseAllBean
import com.project.h3c.R
import com.project.h3c.activity.ReCourseMoreActivity

class CourseItemClickListener(
        private val activity: ReCourseMoreActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                .withInt("courseId", (activity.courseList[position] as CourseAllBean.CourseRecommend).id)
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation()
    }
}
