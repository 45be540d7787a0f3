/*
 * When its handler fires, it restarts at LaunchActivity in a fresh task and finishes the settings
 * activity; ResetPasswordCallback posts it with a one-second delay.
 */
package app.mine.listener

import android.content.Intent
import android.os.Handler
import android.os.Message
import com.project.base.activity.LaunchActivity

class LaunchHandlerCallback(val owner: ResetPasswordCallback) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val intent = Intent(owner.activity, LaunchActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        owner.activity.startActivity(intent)
        owner.activity.finish()
        return false
    }
}
