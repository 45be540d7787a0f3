/*
 * Sends the clicked tag's position, fixed at construction, to the current CircleSearchActivity
 * instance.
 */
package app.circles.search

import android.view.View
import com.project.circles.activity.CircleSearchActivity

class TagClickListener(val position: Int): View.OnClickListener{

    override fun onClick(v: View?) {
        CircleSearchActivity.instance.initListener(position)
    }
}
