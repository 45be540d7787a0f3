/*
 * After a password reset, shows a toast, clears the stored login state the same way LogoutCallback
 * does, then restarts at LaunchActivity through LaunchHandlerCallback.
 */
package app.mine.listener

import android.content.Context
import android.os.Handler
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.mine.activity.MineSettingActivity
import app.user.AppPreferences

class ResetPasswordCallback(val activity: MineSettingActivity, context: Context) : JsonCallback<LzyResponse<Any>>(context) {
    override fun onSuccess(response: Response<LzyResponse<Any>>) {
        activity.refreshUI(true)
        ToastUtils.showFormatted("密码已经重置")
        AppPreferences.setLoginState(false)
        AppPreferences.setToken("")
        AppPreferences.setUserId("")
        AppPreferences.removeKey("login")
        AppPreferences.clear(activity)
        AppPreferences.setIsFirstApp(false)
        // The restart runs 1000 ms later on the looper of the current thread, after the toast has
        // been shown.
        Handler(LaunchHandlerCallback(this)).sendEmptyMessageDelayed(0, 1000)
    }
}
