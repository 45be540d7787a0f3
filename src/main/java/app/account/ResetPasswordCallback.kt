/*
 * After a password reset succeeds, refreshes the forgot-password screen's UI with true, shows a
 * toast and closes that screen.
 */
package app.account

import com.lzy.okgo.model.Response
import com.project.base.activity.ForgetPassWordActivity
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils

class ResetPasswordCallback(val activity: ForgetPassWordActivity): JsonCallback<LzyResponse<Any>>() {

    override fun onSuccess(response: Response<LzyResponse<Any>>) {
        this.activity.refreshUI(true)
        ToastUtils.showFormatted("密码已经重置")
        this.activity.finish()
    }
}
