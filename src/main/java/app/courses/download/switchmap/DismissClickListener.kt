/*
 * Closes the given dialog on any click, whichever view was clicked.
 */
package app.courses.download.switchmap

import android.view.View
import app.ui.dialog.BaseDialog2

class DismissClickListener(private val dialog: BaseDialog2) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
