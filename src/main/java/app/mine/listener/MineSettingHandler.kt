/*
 * Processes messages on the given looper for the setting activity. Message 1 starts the activity's
 * util, and every other what value is ignored.
 */
package app.mine.listener

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.project.mine.activity.MineSettingActivity

class MineSettingHandler(
    private val activity: MineSettingActivity,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> activity.util!!.start()
        }
    }
}
