package app.account

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.project.base.activity.ForgetPassWordActivity

class ForgetPassWordHandler(val activity: ForgetPassWordActivity, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // what 1 comes from ForgetSendCodeCallback; util must be non-null by then or
        // this throws.
        if (msg.what == 1) {
            this.activity.util!!.start()
        }
    }
}
