/*
 * Requests an SMS code for password reset only when AppUtil.checkPhone accepts the phone EditText;
 * otherwise the click does nothing.
 */
package app.account

import android.view.View
import android.widget.EditText
import com.project.base.R
import com.project.base.activity.ForgetPassWordActivity
import com.project.base.utils.AppUtil

class ForgetSendCodeListener(val activity: ForgetPassWordActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        if (AppUtil.checkPhone(this.activity.findViewById<EditText>(R.id.edit_phone))) {
            this.activity.sendSmsCode()
        }
    }
}
