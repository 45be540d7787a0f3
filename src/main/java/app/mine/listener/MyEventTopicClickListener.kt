/*
 * Toggles edit mode in the fragment on screen: position 0 goes to mineEventFragment, and any other
 * position goes to circleEventFragment.
 */
package app.mine.listener

import android.view.View
import com.project.mine.activity.MyEventTopicActivity

class MyEventTopicClickListener (val activity: MyEventTopicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(activity.currentPosition==0) activity.mineEventFragment.toggleEditMode()
        else activity.circleEventFragment.toggleEditMode()
    }
}
