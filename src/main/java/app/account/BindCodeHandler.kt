package app.account

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.project.base.activity.BindCodeActivity

class BindCodeHandler(val activity: BindCodeActivity, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // what 1 comes from BindSendCodeCallback; util must be non-null by then or this
        // throws.
        if (msg.what == 1) {
            this.activity.util!!.start()
        }
    }
}
