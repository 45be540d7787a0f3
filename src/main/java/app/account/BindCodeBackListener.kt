/*
 * Closes the bind-code screen when the attached view is clicked, with no confirmation.
 */
package app.account

import android.view.View
import com.project.base.activity.BindCodeActivity

class BindCodeBackListener(val activity: BindCodeActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        this.activity.finish()
    }
}
