/*
 * Forwards a course-file row click to the adapter's eventListener with the row's container view,
 * an empty string and the position that was fixed when the listener was built.
 */
package app.courses.download.switchmap

import android.view.View
import com.project.courses.adapter.CourseFileAdapter

class CourseFileClickListener(
    private val adapter: CourseFileAdapter,
    private val holder: CourseFileAdapter.Holder,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.eventListener.onEvent(holder.containerView, "", position)
    }
}
