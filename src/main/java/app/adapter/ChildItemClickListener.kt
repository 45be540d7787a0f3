/*
 * Routes a tap on a child item to a screen. When the adapter's columnType is 3, a child with
 * columnType 100 opens CourseEventActivity and 101 opens TeacherListActivity. Every other case,
 * including a null child, goes to the adapter's openChild.
 */
package app.adapter

import android.content.Intent
import android.view.View
import com.project.base.bean.Child
import com.project.h3c.activity.CourseEventActivity
import com.project.h3c.activity.TeacherListActivity
import com.project.h3c.adapter.ChildAdapter

class ChildItemClickListener(val adapter: ChildAdapter, val child: Child?) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only column type 3 looks at the child's own type.
        if (adapter.columnType == 3) {
            if (child != null && (child.columnType == 100)) {
                adapter.context.startActivity(Intent(adapter.context, CourseEventActivity::class.java))
            } else if (child != null && (child.columnType == 101)) {
                adapter.context.startActivity(Intent(adapter.context, TeacherListActivity::class.java))
            } else {
                adapter.openChild(child)
            }
        } else {
            adapter.openChild(child)
        }
    }
}
