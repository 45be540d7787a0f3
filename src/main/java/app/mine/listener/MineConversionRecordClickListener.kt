/*
 * Opens CovRecordActivity from MineConversionActivity with no extras in the intent; the clicked
 * view is not used.
 */
package app.mine.listener

import android.view.View
import com.project.mine.activity.CovRecordActivity
import com.project.mine.activity.MineConversionActivity
import android.content.Intent

class MineConversionRecordClickListener(val activity: MineConversionActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, CovRecordActivity::class.java))
    }
}
