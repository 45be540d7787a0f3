/*
 * Switches the selected column tab in CourseLiveMoreActivity. The tapped position becomes the only
 * entry in mListtext with isClick true, and the adapter redraws all rows. The course list then
 * reloads from page 1 for that column's id.
 */
package app.course.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.courses.bean.ColmunTextBean
import com.project.h3c.activity.CourseLiveMoreActivity

class CourseLiveMoreTextClickListener(private val activity: CourseLiveMoreActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        val size = activity.mListtext.size
        for (j in 0 until size) {
            if (i == j) {
                activity.mListtext[i].isClick = true
            } else {
                activity.mListtext[j].isClick = false
            }
        }
        // A full redraw is used because both the old and the new selected rows change state.
        adapter.notifyDataSetChanged()
        activity.courseColumnId = activity.mListtext[i].id.toString()
        activity.page = 1
        activity.loadColumnCourses()
    }
}
