/*
 * On click, runs bindPhone only when the activity's validateLogin returns true.
 */
package app.account

import android.view.View
import com.project.base.activity.BindCodeActivity

class BindSubmitListener(val activity: BindCodeActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        if (this.activity.validateLogin()) {
            this.activity.bindPhone()
        }
    }
}
