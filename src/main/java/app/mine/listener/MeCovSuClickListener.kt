/*
 * Shows an ActionPopupWindow over the ll_parent layout; unlike ClearClickListener, it keeps the
 * popup in no field.
 */
package app.mine.listener

import android.view.View
import android.widget.LinearLayout
import app.ui.popup.ActionPopupWindow
import com.project.mine.R
import com.project.mine.activity.MeCovSuActivity

class MeCovSuClickListener (val activity: MeCovSuActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ActionPopupWindow(activity, activity.findViewById<LinearLayout>(R.id.ll_parent))
    }
}
