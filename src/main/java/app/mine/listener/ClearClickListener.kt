/*
 * Shows a confirmation popup over the ll_parent layout and stores it in activity.pop, where
 * ClearConfirmListener dismisses it after clearing the current page.
 */
package app.mine.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.popup.ActionPopupWindow
import com.project.mine.R
import com.project.mine.activity.MineMsgActivity

class ClearClickListener(val activity: MineMsgActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.pop = ActionPopupWindow(activity, activity.findViewById<ConstraintLayout>(R.id.ll_parent), "确认清空吗？", ClearConfirmListener(this))
    }
}
