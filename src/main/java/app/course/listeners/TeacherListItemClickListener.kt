/*
 * Opens StudentPersonActivity for the tapped lecturer in TeacherListActivity, passing
 * teacherList[i].userid as a string extra named userId.
 */
package app.course.listeners

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.project.base.bean.TeacherInfoList
import com.project.h3c.activity.TeacherListActivity
import com.project.mine.student.activity.StudentPersonActivity

/**
 * desc   : 讲师列表点击事件
 */
class TeacherListItemClickListener(private val activity: TeacherListActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Position i indexes teacherList directly, so adapter rows must stay in teacherList order.
        activity.startActivity(
            Intent(activity, StudentPersonActivity::class.java).putExtra(
                "userId",
                activity.teacherList[i].userid.toString()
            )
        )
    }
}
