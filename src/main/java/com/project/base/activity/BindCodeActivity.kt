/*
 * Lets a user link a phone number to the account whose openId and accessToken arrive in the
 * launching intent. Clicks on the code, confirm and back views go to listener objects that receive
 * this activity and can call its public sendSmsCode, bindPhone and validateLogin. sendSmsCode
 * sends a GET to the sendSms path. bindPhone posts the phone, the code, the intent values and
 * device details. Each reply goes to a callback object that also holds the activity. A countdown
 * helper drives the code button's text through the two CountDownListener methods.
 */
package com.project.base.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import app.account.BindCodeBackListener
import app.account.BindCodeHandler
import app.account.BindSendCodeCallback
import app.account.BindSendCodeListener
import app.account.BindSubmitListener
import app.account.BindSuccessCallback
import app.user.AppPreferences
import app.user.CountDownTimerHelper
import com.jaeger.library.StatusBarUtil
import com.lzy.okgo.OkGo
import com.project.base.R
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.base.utils.AppUtil
import com.project.base.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_bind_code.*

class BindCodeActivity : BaseActivity<BaseViewModel>(), CountDownTimerHelper.CountDownListener {
    // Both are set only in initViews, and bindPhone reads them, so calling bindPhone before
    // initViews throws UninitializedPropertyAccessException.
    lateinit var openId: String
    lateinit var accessToken: String
    var util: CountDownTimerHelper? = null
    // Built on the main looper, so any message sent to it is handled on the UI thread.
    var mHandler: Handler = BindCodeHandler(this, Looper.getMainLooper())

    override fun initListeners() {
        val getCode = findViewById<Button>(R.id.get_code)
        getCode.setOnClickListener(BindSendCodeListener(this))
        val btnSure = findViewById<Button>(R.id.btn_sure)
        btnSure.setOnClickListener(BindSubmitListener(this))
        val mBackImg = findViewById<ImageView>(R.id.iv_back)
        mBackImg.setOnClickListener(BindCodeBackListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_code
    }

    override fun initViews() {
        // The activity fills both constructor arguments and is itself the CountDownListener whose
        // two callbacks appear below.
        util = CountDownTimerHelper(this, this)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
        openId = intent.getStringExtra("openId")
        accessToken = intent.getStringExtra("accessToken")
    }

    override fun initData() {
    }

    // 请求发送验证码
    fun sendSmsCode() {
        // Tagged with the activity, which is the key OkGo uses to cancel requests by tag.
        val request = OkGo.get<String>(UrlPaths.sendSms).tag(this)
        request.params("phone", edit_phone.text.toString())
                .params("type", "8")
                .execute(BindSendCodeCallback(this))
    }

    // 提交绑定手机号
    fun bindPhone() {
        OkGo.post<String>(UrlPaths.bindPhone)
                .tag(this)
                .params("openid", openId)
                .params("accessToken", accessToken)
                .params("phone", edit_phone.text.toString())
                .params("code", edit_code.text.toString())
                .params("phoneToken", AppPreferences.getDeviceToken())
                .params("phoneModel", AppUtil.getPhoneModel())
                .params("phoneType", "1")
                .execute(BindSuccessCallback(this))
    }

    override fun countDownTimerFinish() {
        get_code.isEnabled = true
        get_code.setTextColor(Color.parseColor("#666666"))
    }

    override fun countDownTimerListener(time: String?) {
        get_code.text = time
    }

    // Checks run in order and stop at the first failure, which shows a toast. Only the length is
    // tested, so 13800138000 passes, while 1380013800 (10 characters) fails the second check.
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
        return true
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }
}
