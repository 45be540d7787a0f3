/*
 * Opens SearchActivity from CourseLiveMoreActivity through AnimalUtil as a shared-element
 * transition, using the clicked view and the name search_name.
 */
package app.course.listeners

import android.view.View
import com.project.base.utils.AnimalUtil
import com.project.h3c.activity.CourseLiveMoreActivity
import com.project.h3c.activity.search.SearchActivity

class CourseLiveMoreSearchClickListener(private val activity: CourseLiveMoreActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        AnimalUtil.startSharedElementActivity(activity,v,"search_name",SearchActivity::class.java)
    }
}
