/*
 * Animates the StudyMapActivity list, the view with id recycler, back to its first item when the
 * back-to-top control is tapped.
 */
package app.course.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.project.h3c.R
import com.project.h3c.activity.StudyMapActivity

/**
 * Describe: 返回顶部点击事件
 */

class ScrollTopClickListener(private val activity: StudyMapActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<RecyclerView>(R.id.recycler).smoothScrollToPosition(0)
    }
}
