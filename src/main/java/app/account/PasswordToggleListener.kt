/*
 * Toggles whether the new-password field is masked, and uses the selected state of the
 * show_password image to record which mode is current.
 */
package app.account

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.project.base.R
import com.project.base.activity.ForgetPassWordActivity

class PasswordToggleListener(val activity: ForgetPassWordActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val passwordImageView = this.activity.findViewById<ImageView>(R.id.show_password)
        // Selected means the text is currently shown, so this click masks it again and clears the
        // flag.
        if (passwordImageView.isSelected) {
            this.activity.findViewById<ImageView>(R.id.show_password).isSelected = false
            this.activity.findViewById<EditText>(R.id.edit_new_pwd).setTransformationMethod(PasswordTransformationMethod.getInstance())
        } else {
            this.activity.findViewById<ImageView>(R.id.show_password).isSelected = true
            // HideReturnsTransformationMethod displays the characters as they were typed.
            this.activity.findViewById<EditText>(R.id.edit_new_pwd).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        }
    }
}
