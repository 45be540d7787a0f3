/*
 * After the verification code request succeeds, this sends a message to the activity's mHandler,
 * disables the get_code button and shows a toast.
 */
package app.mine.listener

import android.content.Context
import android.widget.TextView
import com.lzy.okgo.model.Response
import com.project.base.core.callback.JsonCallback
import com.project.base.core.model.LzyResponse
import com.project.base.utils.ToastUtils
import com.project.mine.R
import com.project.mine.activity.MineSettingActivity

class GetCodeCallback(val activity: MineSettingActivity,context: Context) : JsonCallback<LzyResponse<Any>>(context) {
    override fun onSuccess(response: Response<LzyResponse<Any>>) {
        val message = activity.mHandler.obtainMessage()
        // what = 1 is the code mHandler receives, and sendToTarget delivers the message to that
        // handler.
        message.what = 1
        message.sendToTarget()
        activity.findViewById<TextView>(R.id.get_code).isEnabled = false
        ToastUtils.showFormatted("验证码获取成功")
    }
}
