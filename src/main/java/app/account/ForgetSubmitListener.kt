/*
 * On click, runs resetPassword only when the activity's validateLogin returns true.
 */
package app.account

import android.view.View
import com.project.base.activity.ForgetPassWordActivity

class ForgetSubmitListener(val activity: ForgetPassWordActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        if (this.activity.validateLogin()) {
            this.activity.resetPassword()
        }
    }
}
