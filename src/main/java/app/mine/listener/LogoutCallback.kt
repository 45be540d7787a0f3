/*
 * On a successful logout, clears the stored login state, registers with the push agent again to
 * store a new device token, and restarts the app at LaunchActivity in a new task.
 */
package app.mine.listener

import android.content.Context
import android.content.Intent
import com.lzy.okgo.model.Response
import com.project.base.activity.LaunchActivity
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.mine.activity.MineSettingActivity
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import android.util.Log
import app.user.AppPreferences

class LogoutCallback(val activity: MineSettingActivity, context: Context) : JsonCallback<LzyResponse<Any>>(context) {
    override fun onSuccess(response: Response<LzyResponse<Any>>) {
        activity.refreshUI(true)
        // The token and user id are set to empty and the login key is removed before
        // clear(activity); setIsFirstApp(false) runs after clear, so that value is written last.
        AppPreferences.setLoginState(false)
        AppPreferences.setToken("")
        AppPreferences.setUserId("")
        AppPreferences.removeKey("login")
        AppPreferences.clear(activity)
        AppPreferences.setIsFirstApp(false)
        val mPushAgent = PushAgent.getInstance(activity)
        // The activity restart below does not wait for this callback, and a failed registration is
        // only logged.
        mPushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                Log.i("umeng", "device token: $deviceToken")
                AppPreferences.setDeviceToken(deviceToken)
            }

            override fun onFailure(s: String, s1: String) {
                Log.i("umeng", "register failed: $s $s1")
            }
        })
        activity.startActivity(Intent(activity, LaunchActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        activity.finish()
    }
}
