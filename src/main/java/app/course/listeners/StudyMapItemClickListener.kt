/*
 * Opens a study-map course's details from StudyMapActivity's list and picks the screen by role.
 * When the stored user id equals the tapped item's speakerUserId, the teacher details route is
 * used; otherwise the student route is used. Both routes pass the item's id as courseId.
 */
package app.course.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.h3c.R
import com.project.h3c.activity.StudyMapActivity
import com.project.mine.bean.MineBean
import app.user.AppPreferences

class StudyMapItemClickListener(private val activity: StudyMapActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // The ids are compared as strings, so getUserId() must return the same text form as
        // speakerUserId.toString().
        if (AppPreferences.getUserId() == activity.mapList[i].speakerUserId.toString()) { //老师
            ARouter.getInstance()
                .build("/courses/teacher/activity/TeacherMapDetailsActivity")
                .withInt("courseId", activity.mapList[i].id)
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation()
        } else { //学生
            ARouter.getInstance()
                .build("/courses/student/activity/CourseMapDetailsActivity")
                .withInt("courseId", activity.mapList[i].id)
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation()
        }
    }
}
