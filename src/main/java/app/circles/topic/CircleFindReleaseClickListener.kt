/*
 * Starts CircleReleaseTopicActivity from the topic square screen when the release button is
 * clicked, using an explicit Intent with no extras.
 */
package app.circles.topic

import android.content.Intent
import android.view.View
import com.project.circles.topic.activity.CircleFindActivity
import com.project.circles.topic.activity.CircleReleaseTopicActivity

/**
 *
 *      圈子广场发布按钮点击
 *
 */
class CircleFindReleaseClickListener(val activity: CircleFindActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, CircleReleaseTopicActivity::class.java))
    }
}
