/*
 * Settings screen that shows the cache size and the stored user name, and sends every row and
 * button click through one onClick dispatcher. Password change happens on this screen in two
 * steps: get_code requests an SMS code, then tv_get_commit checks the code and new-password fields
 * before posting them. Each network call goes through OkGo, tagged with this activity, and its
 * result is handled by a separate callback class. The countdown helper created in initViews drives
 * the get_code label through the two CountDownListener methods.
 */
package com.project.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lzy.okgo.OkGo
import com.project.base.activity.WebViewActivity
import com.project.base.base.BaseActivity
import com.project.base.base.BaseViewModel
import com.project.base.config.UrlPaths
import com.project.base.utils.AlertDialogUtils
import com.project.base.utils.ClearEditText
import com.project.base.utils.DataCleanManager
import com.project.base.utils.ToastUtils
import com.project.mine.R

import app.user.AppPreferences
import app.user.CountDownTimerHelper
import app.mine.listener.GetCodeCallback
import app.mine.listener.ResetPasswordCallback
import app.mine.listener.LogoutCallback
import app.mine.listener.MineSettingHandler
import app.mine.listener.MineSettingConfirmListener

class MineSettingActivity : BaseActivity<BaseViewModel>(), CountDownTimerHelper.CountDownListener, View.OnClickListener {
    /**
     * Toggle state for the password-edit panel; it starts false, so the first tap on rl_psd_edit
     * shows ll_pwdEdit and the next tap hides it.
     */
    var isPwd = false
    /**
     * Nullable because it is only created in initViews; any use before that sees null.
     */
    var util: CountDownTimerHelper? = null
    var mHandler: Handler = MineSettingHandler(this, Looper.getMainLooper())

    /**
     * Requests an SMS code for the text in tv_telephone, which initViews copied from
     * AppPreferences.getUserName, and passes the reply to GetCodeCallback. Tagging the request
     * with this activity lets OkGo cancel it by tag.
     */
    private fun sendSmsCode() {
        OkGo.get<String>(UrlPaths.sendSms)
            .tag(this@MineSettingActivity)
            .params("phone", findViewById<TextView>(R.id.tv_telephone).text.toString())
            .params("type", "3")
            .execute(GetCodeCallback(this, this))
    }
    /**
     * Reads the phone, the entered code and the new password from the views at the moment of the
     * call; onClick calls it only after validateLogin passes.
     */
    private fun updatePassword() {
        OkGo.post<String>(UrlPaths.updatePass)
            .tag(this@MineSettingActivity)
            .params("phone", findViewById<TextView>(R.id.tv_telephone).text.toString())
            .params("code", findViewById<ClearEditText>(R.id.ed_code).text.toString())
            .params("newPass", findViewById<ClearEditText>(R.id.ed_pwd).text.toString())
            .execute(ResetPasswordCallback(this, this))
    }

    /**
     * 退出
     */
    fun logout() {
        // Sends the stored user id and passes the response to LogoutCallback.
        OkGo.post<String>(UrlPaths.logout)
            .tag(this@MineSettingActivity)
            .params("userid", AppPreferences.getUserId())
            .execute(LogoutCallback(this, this))
    }

    /**
     * 登录验证
     */
    private fun validateLogin(): Boolean {
        // The code field is checked before the password field, so when both are empty only the
        // code prompt appears; either empty field stops the submit by returning false.
        if (findViewById<ClearEditText>(R.id.ed_code).text?.isEmpty()!!) {
            ToastUtils.showFormatted("请填写验证码")
            return false
        } else if (findViewById<ClearEditText>(R.id.ed_pwd).text.toString().isEmpty()) {
            ToastUtils.showFormatted("请填写新密码")
            return false
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_setting
    }

    override fun initViews() {
        setTitle("我的设置")
        util = CountDownTimerHelper(this, this) //倒计时工具
        // The cache size is read once here and refreshed only after a clear in onClick.
        findViewById<TextView>(R.id.tv_cache_size).text = DataCleanManager.getTotalCacheSize(this)
        findViewById<TextView>(R.id.tv_telephone).text = AppPreferences.getUserName()
        //循环添加点击监听
        for (id in intArrayOf(R.id.rl_psd_edit, R.id.rl_about_us, R.id.rl_yingyong, R.id.rl_fankui,
            R.id.rl_clean_cache)) {
            // All five rows share this activity as their listener; onClick tells them apart by
            // comparing the clicked view.
            findViewById<RelativeLayout>(id).setOnClickListener(this)
        }
        findViewById<Button>(R.id.tv_unlogin).setOnClickListener(this)
        findViewById<TextView>(R.id.get_code).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_get_commit).setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    /**
     * Re-enables get_code and restores its theme colour when the countdown ends; until then
     * countDownTimerListener writes each remaining-time string into the same view.
     */
    override fun countDownTimerFinish() {
        findViewById<TextView>(R.id.get_code).isEnabled = true
        findViewById<TextView>(R.id.get_code).setTextColor(ContextCompat.getColor(this, R.color.theme_red))

    }

    override fun countDownTimerListener(leftTime: String?) {
        findViewById<TextView>(R.id.get_code).text = leftTime
    }

    override fun onClick(v: View?) {
        // Each branch looks its view up again and matches it by equality with the clicked view, so
        // a view not listed here, or a null v, matches no branch and does nothing.
        when (v) {
            findViewById<RelativeLayout>(R.id.rl_psd_edit) -> {
                isPwd = !isPwd
                if (isPwd) {
                    findViewById<LinearLayout>(R.id.ll_pwdEdit).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_pwdEdit).visibility = View.GONE
                }
            }
            findViewById<RelativeLayout>(R.id.rl_about_us) -> { //关于我们
                startActivity(Intent(this, WebViewActivity::class.java)
                    .putExtra("type", 3))
            }
            findViewById<RelativeLayout>(R.id.rl_yingyong) -> { //应用评分
                try {
                    // Opens the store page for this app's own package. If no installed app handles
                    // the market scheme, startActivity throws and the catch shows a toast instead
                    // of crashing.
                    val uri = Uri.parse("market://details?id=" + getPackageName())
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showFormatted("您的手机没有安装Android应用市场")
                    e.printStackTrace()
                }
            }
            findViewById<RelativeLayout>(R.id.rl_fankui) -> { //意见反馈
                startActivity(Intent(this, MineFanKuiActivity::class.java))
            }
            findViewById<RelativeLayout>(R.id.rl_clean_cache) -> { //清除缓存
                // Clears first, then re-reads the size, so the label shows what remains after
                // clearing.
                DataCleanManager.clearAllCache(this)
                findViewById<TextView>(R.id.tv_cache_size).text = DataCleanManager.getTotalCacheSize(this)
                ToastUtils.showFormatted("清除缓存成功!")
            }
            findViewById<Button>(R.id.tv_unlogin) -> { //退出登录
                // Logout is not started here; the confirm dialog gets a MineSettingConfirmListener
                // that holds this activity.
                AlertDialogUtils.showConfirmDialog(this, "您确定要退出当前账号吗？", "确定退出", null, MineSettingConfirmListener(this))
            }
            findViewById<TextView>(R.id.get_code) -> { //获取验证码
                sendSmsCode()
            }
            findViewById<TextView>(R.id.tv_get_commit) -> { //提交新密码
                // Submits only when both fields are filled; otherwise validateLogin has already
                // shown a toast.
                if (validateLogin()) {
                    updatePassword()
                }
            }
        }
    }

    override fun isContentPageEnabled(): Boolean {
        return false
    }
}
