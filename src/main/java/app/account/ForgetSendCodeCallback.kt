/*
 * Handles a successful code request on the forgot-password screen by posting message 1, which
 * ForgetPassWordHandler answers with util.start(), then disabling the get-code button and showing
 * a toast.
 */
package app.account

import android.widget.Button
import com.lzy.okgo.model.Response
import com.project.base.R
import com.project.base.activity.ForgetPassWordActivity
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils

class ForgetSendCodeCallback (val activity: ForgetPassWordActivity): JsonCallback<LzyResponse<Any>>() {

    override fun onSuccess(response: Response<LzyResponse<Any>>) {
        val msg = this.activity.mHandler.obtainMessage()
        msg.what = 1
        msg.sendToTarget()

        // Nothing in this class enables the button again.
        val sendCodeButton = this.activity.findViewById<Button>(R.id.get_code)
        sendCodeButton.isEnabled = false
        ToastUtils.showFormatted("验证码获取成功")
    }
}
