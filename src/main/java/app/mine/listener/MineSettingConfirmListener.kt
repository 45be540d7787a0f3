/*
 * Runs the setting activity's logout when the user confirms the AlertDialogUtils dialog.
 */
package app.mine.listener

import com.project.base.utils.AlertDialogUtils
import com.project.mine.activity.MineSettingActivity

class MineSettingConfirmListener(
    private val activity: MineSettingActivity
) : AlertDialogUtils.ConfirmListener {
    override fun onConfirm() {
        activity.logout()
    }
}
