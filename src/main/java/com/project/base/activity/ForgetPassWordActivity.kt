/*
 * Resets a password by phone: the user requests an SMS code, then submits the phone, the code and
 * a new password. Clicks on the code, confirm and show-password views go to listener objects that
 * receive this activity and can call sendSmsCode, resetPassword and validateLogin. Both requests
 * are tagged with the activity and hand their replies to callback objects that also hold it.
 * Countdown ticks from the helper are written onto the code button, and the finish callback
 * re-enables the button in gray.
 */
package com.project.base.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import app.account.ForgetPassWordHandler
import app.account.ForgetSendCodeCallback
import app.account.ForgetSendCodeListener
import app.account.ForgetSubmitListener
import app.account.PasswordToggleListener
import app.account.ResetPasswordCallback
import app.user.CountDownTimerHelper
import com.jaeger.library.StatusBarUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.GetRequest
import com.project.base.R
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.base.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_forget_pass_word.*

class ForgetPassWordActivity : BaseActivity<BaseViewModel>(), CountDownTimerHelper.CountDownListener {

    var util: CountDownTimerHelper? = null
    // Created on the main looper, so its messages run on the UI thread.
    var mHandler: Handler = ForgetPassWordHandler(this, Looper.getMainLooper())

    override fun initListeners() {
        val getCode = findViewById<Button>(R.id.get_code)
        getCode.setOnClickListener(ForgetSendCodeListener(this))
        val btnSure = findViewById<Button>(R.id.btn_sure)
        btnSure.setOnClickListener(ForgetSubmitListener(this))
        val showPasswords = findViewById<ImageView>(R.id.show_password)
        showPasswords.setOnClickListener(PasswordToggleListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pass_word
    }

    override fun initViews() {
        util = CountDownTimerHelper(this, this)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
    }

    override fun initData() {
    }

    // 请求发送验证码
    fun sendSmsCode() {

        // This is the same sendSms GET that the bind screen uses; only the type value differs (7
        // here, 8 there).
        val request: GetRequest<String> = OkGo.get<String>(UrlPaths.sendSms).tag(this)
        request.params("phone", edit_phone.text.toString())
            .params("type", "7")
            .execute(ForgetSendCodeCallback(this))

    }

    // 提交重置密码
    fun resetPassword() {
        // Unlike the bind request, this sends no openId, token or device details, and the new
        // password goes out as typed, with no confirmation field.
        OkGo.post<String>(UrlPaths.updatePass)
            .tag(this)
            .params("phone", edit_phone.text.toString())
            .params("code", edit_code.text.toString())
            .params("newPass", edit_new_pwd.text.toString())
            .execute(ResetPasswordCallback(this))
    }

    override fun countDownTimerFinish() {
        get_code.isEnabled = true
        get_code.setTextColor(Color.parseColor("#666666"))
    }

    override fun countDownTimerListener(time: String?) {
        get_code.text = time
    }

    // Adds a fourth check after the three shared with the bind screen. For example, a valid
    // 11-character phone and a code with an empty new password returns false and shows the
    // new-password toast.
    fun validateLogin(): Boolean {
        if (edit_phone.text.isEmpty()) {
            ToastUtils.showFormatted("请填写电话")
            return false
        }
        if (edit_phone.text.length != 11) {
            ToastUtils.showFormatted("请填写11位手机号")
            return false
        }
        if (edit_code.text.isEmpty()) {
            ToastUtils.showFormatted("请填写验证码")
            return false
        }
        if (edit_new_pwd.text.toString().isEmpty()) {
            ToastUtils.showFormatted("请填写新密码")
            return false
        }
        return true
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }
}
