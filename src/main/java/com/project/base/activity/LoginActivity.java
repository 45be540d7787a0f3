/*
 * Runs the account login screen: a phone field plus one shared input that holds either a password
 * or an SMS code, depending on passwordMode. onClick routes taps to validation and then to one of
 * three OkGo requests (password, code or WeChat code). Each request is tagged with the activity so
 * onDestroy can cancel it. The callbacks live in helper classes and reach back into the activity
 * through the static accessors. WeChat login takes two steps: requestWeChatAuth hands off to the
 * WeChat app, and later WxLoginReceiver gets the code and calls loginByWeChat.
 * CountDownTimerHelper drives the get-code button through the two countdown methods.
 */
package com.project.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.bean.LoginBean;
import com.project.base.config.UrlPaths;
import com.project.base.constants.WXConstans;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.LoginAgreementSpan;
import app.account.LoginButtonCallback;
import app.account.LoginCallback;
import app.account.LoginHandler;
import app.account.LoginPrivacySpan;
import app.account.LoginSendCodeCallback;
import app.account.LoginSuccessCallback;
import app.ui.popup.LoadingDialog;
import app.user.AppPreferences;
import app.user.CountDownTimerHelper;

/**
 * 登录页: 手机号+密码登录或手机号+验证码登录 (切换), 注册, 忘记密码, 微信登录, 用户协议和隐私政策.
 */
public class LoginActivity extends BaseActivity implements CountDownTimerHelper.CountDownListener {
    /**
     * Set in initViews and not cleared by this class.
     */
    public static LoginActivity instance;

    @BindView(R.id.edit_phone)
    public EditText editPhone;
    /**
     * Shared input. It holds the password in password mode and the SMS code otherwise;
     * showLoginMode clears it and reconfigures it on every mode change.
     */
    @BindView(R.id.edit_code)
    public EditText editCode;
    @BindView(R.id.get_code)
    public Button getCode;
    @BindView(R.id.login_type_btn)
    public TextView login_type_btn;
    @BindView(R.id.login)
    public Button login;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.forget_pwd)
    public TextView forget_pwd;
    @BindView(R.id.show_password)
    public ImageView show_password;
    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.tv_register)
    public TextView tv_register;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.login_wechat)
    public ImageView login_wechat;
    @BindView(R.id.iv_pwd_1)
    public ImageView iv_pwd_1;
    @BindView(R.id.tv_pwd_2)
    public TextView tv_pwd_2;

    /** 验证码发送成功后 (what 1) 开始倒计时 */
    public Handler mHandler = new LoginHandler(this, Looper.getMainLooper());
    /**
     * Created in initViews with this activity as its listener, and cancelled in onDestroy.
     */
    public CountDownTimerHelper presenter;
    /**
     * The loading dialog shown when a password or code login starts. Callbacks reach it through
     * getRequestHelper.
     */
    public LoadingDialog requestHelper;
    /** true: 密码登录; false: 验证码登录 */
    public boolean passwordMode = true;
    /**
     * Created lazily on the first WeChat tap and reused after that.
     */
    public IWXAPI wxApi;
    /**
     * Registered in initData, then unregistered and nulled in onDestroy.
     */
    public WxLoginReceiver wxLoginReceiver;

    public static CountDownTimerHelper getLoginPresenter(LoginActivity activity) {
        return activity.presenter;
    }

    public static LoadingDialog getRequestHelper(LoginActivity activity) {
        return activity.requestHelper;
    }

    public static boolean isPasswordModeOf(LoginActivity activity) {
        return activity.passwordMode;
    }

    /** 保存登录信息, 进入首页, 关闭一键登录页和登录页 */
    public static void saveLoginBean(LoginActivity activity, LoginBean data) {
        ToastUtils.showText("登录成功！");
        // The login data is saved before any screen is finished.
        ClassCommentUtils.saveLoginInfo(data);
        // The one-click screen can still be in the back stack under this one, so it is finished
        // too when it exists.
        if (LaunchActivity.instance != null) {
            LaunchActivity.instance.finish();
        }
        activity.finish();
    }

    /** 账号已注销, 不能用密码登录 */
    public static void showLoginPopDialog(LoginActivity activity) {
        // The positive button has no listener, so tapping it only dismisses the dialog and the
        // user stays on the login screen.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("该账号已注销")
                .setPositiveButton("确定", null)
                .show();
    }

    /** 首次登录时发送的友盟消息 */
    public static void loginWithPhoneInfo(LoginActivity activity, String messageTemplateName, String type, String courseid,
                                          String coursewareId, String livebroadcastId, String circleId, String followUserId) {
        // Passes every argument unchanged to sendUMengMessageNoCommit.
        activity.sendUMengMessageNoCommit(messageTemplateName, type, courseid, coursewareId, livebroadcastId, circleId, followUserId);
    }

    /** index 1: 使用协议, 2: 隐私政策 */
    public static void openWebViewByIndex(LoginActivity activity, int index) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // type is always 1 here; only index differs between the two documents.
        intent.putExtra("type", 1);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        instance = this;
        // The AppPreferences instance is discarded, so whatever it does happens in its
        // constructor.
        new AppPreferences(this);
        presenter = new CountDownTimerHelper(this, this);
        // Alpha 0 leaves the status bar fully transparent over the layout. Light mode then
        // switches the status bar icons to dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // Applies the default password mode before any tap, so the shared input starts out as a
        // masked password field.
        showLoginMode();

        String text = "登录即代表您已阅读并同意《使用协议》和《隐私政策》";
        SpannableString protocol = new SpannableString(text);
        // Each span covers 6 characters: the two book-title marks plus the four-character name. In
        // this text agreement is 12, so the span is 12..18; privacy is 19, so the span is 19..25,
        // which is the full length. Changing the wording without keeping the 6 would misplace the
        // links.
        int agreement = text.indexOf("《使用协议》");
        int privacy = text.indexOf("《隐私政策》");
        protocol.setSpan(new LoginAgreementSpan(this), agreement, agreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocol.setSpan(new LoginPrivacySpan(this), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(protocol);
        // LinkMovementMethod makes the clickable spans respond to taps. The transparent highlight
        // hides the background that would otherwise flash on press.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        // 微信授权后 WXEntryActivity 把 code 广播回来
        wxLoginReceiver = new WxLoginReceiver();
        // Listens for WX_LOGIN_ACTION broadcasts, which carry the WeChat auth code under CODE_KEY.
        AppUtil.registerAppReceiver(this, wxLoginReceiver, new IntentFilter(WXConstans.WX_LOGIN_ACTION));
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R.id.get_code, R.id.login_type_btn, R.id.login, R.id.forget_pwd, R.id.show_password, R.id.img_back,
            R.id.tv_register, R.id.login_wechat})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.get_code) {
            // No SMS request is sent when checkPhone returns false.
            if (AppUtil.checkPhone(editPhone)) {
                sendSmsCode();
            }
        } else if (id == R.id.login_type_btn) {
            // showLoginMode also clears the shared input, so text typed in one mode never carries
            // over to the other.
            passwordMode = !passwordMode;
            showLoginMode();
        } else if (id == R.id.login) {
            if (validateLogin()) {
                // The button is disabled before the request so repeat taps cannot send a second
                // login. Nothing in this class re-enables it; only the code-login callback
                // receives the button.
                login.setEnabled(false);
                requestHelper = LoadingDialog.showLoading(this);
                // passwordMode is read at submit time, so the request always matches the mode
                // shown on screen.
                if (passwordMode) {
                    loginByPassword();
                } else {
                    loginByCode();
                }
            }
        } else if (id == R.id.forget_pwd) {
            startActivity(new Intent(this, ForgetPassWordActivity.class));
        } else if (id == R.id.show_password) {
            // 选中表示明文显示密码
            if (show_password.isSelected()) {
                show_password.setSelected(false);
                editCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                show_password.setSelected(true);
                editCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end of the text after the transformation change.
            editCode.setSelection(editCode.getText().length());
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.login_wechat) {
            requestWeChatAuth();
        }
    }

    /** 按登录方式显示: 密码登录显示密码框和忘记密码, 验证码登录显示获取验证码 */
    public void showLoginMode() {
        // Clearing first means a mode switch never submits text typed for the other mode.
        editCode.setText("");
        if (passwordMode) {
            tv_type.setText("密码登录");
            login_type_btn.setText("验证码登录");
            tv_pwd_2.setText("密码");
            iv_pwd_1.setImageResource(R.drawable.icon_login_pwd);
            editCode.setHint("请输入密码");
            editCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Resets the eye toggle so its unselected state matches the masked text set just
            // above.
            show_password.setSelected(false);
            show_password.setVisibility(View.VISIBLE);
            forget_pwd.setVisibility(View.VISIBLE);
            getCode.setVisibility(View.GONE);
        } else {
            tv_type.setText("验证码登录");
            login_type_btn.setText("密码登录");
            tv_pwd_2.setText("验证码");
            iv_pwd_1.setImageResource(R.drawable.icon_login_code);
            editCode.setHint("请输入验证码");
            // A number keyboard with no transformation, because codes are digits and are not
            // hidden.
            editCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            editCode.setTransformationMethod(null);
            show_password.setVisibility(View.GONE);
            forget_pwd.setVisibility(View.GONE);
            getCode.setVisibility(View.VISIBLE);
        }
    }

    /** 手机号和密码 (或验证码) 的本地校验, 不通过时不发请求 */
    public boolean validateLogin() {
        if (!AppUtil.checkPhone(editPhone)) {
            return false;
        }
        // Only emptiness after trimming is checked; the format of the password or code is not
        // checked here.
        if (editCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showText(passwordMode ? "请输入密码" : "请输入验证码");
            return false;
        }
        return true;
    }

    /** 发送登录验证码 */
    public void sendSmsCode() {
        // The trimmed phone is sent, the same text that checkPhone validated. getCode is handed to
        // the callback.
        OkGo.<String>get(UrlPaths.sendSms)
                .tag(this)
                .params("phone", editPhone.getText().toString().trim())
                .params("type", "1")
                .execute(new LoginSendCodeCallback(this, getCode));
    }

    /** 手机号+密码登录 */
    public void loginByPassword() {
        // The password is sent untrimmed, unlike the phone and the code, so leading or trailing
        // spaces count as part of it.
        OkGo.<String>post(UrlPaths.passwordLogin)
                .tag(this)
                .params("phone", editPhone.getText().toString().trim())
                .params("password", editCode.getText().toString())
                .params("phoneToken", AppPreferences.getDeviceToken())
                .params("phoneModel", AppUtil.getPhoneModel())
                .params("phoneType", "1")
                .execute(new LoginCallback(this));
    }

    /** 手机号+验证码登录 */
    public void loginByCode() {
        // Of the three login requests, only this one gives its callback the login button.
        OkGo.<String>post(UrlPaths.codeLogin)
                .tag(this)
                .params("phone", editPhone.getText().toString().trim())
                .params("code", editCode.getText().toString().trim())
                .params("phoneToken", AppPreferences.getDeviceToken())
                .params("phoneModel", AppUtil.getPhoneModel())
                .params("phoneType", "1")
                .execute(new LoginButtonCallback(this, login));
    }

    /** 拉起微信授权; 授权结果由 WXEntryActivity 广播回来 */
    public void requestWeChatAuth() {
        // The API object is created and registered only on the first call; later taps reuse wxApi.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WXConstans.APP_ID, true);
            wxApi.registerApp(WXConstans.APP_ID);
        }
        // Stops with a toast before any request is built.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showText("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests profile access. WeChat returns the state string with its
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        wxApi.sendReq(req);
    }

    /** 用微信授权 code 登录: 已有用户直接登录, 否则去绑定手机号 */
    public void loginByWeChat(String code) {
        // Unlike the other two logins, this path neither disables the login button nor sets
        // requestHelper. Its loading dialog goes straight to the callback.
        OkGo.<String>post(UrlPaths.wechatLogin)
                .tag(this)
                .params("code", code)
                .params("phoneToken", AppPreferences.getDeviceToken())
                .params("phoneModel", AppUtil.getPhoneModel())
                .params("phoneType", "1")
                .execute(new LoginSuccessCallback(this, LoadingDialog.showLoading(this)));
    }

    @Override
    public void countDownTimerFinish() {
        // Ends the countdown state: the button becomes tappable again and takes back ThemeColor.
        getCode.setEnabled(true);
        getCode.setTextColor(ContextCompat.getColor(this, R.color.ThemeColor));
    }

    @Override
    public void countDownTimerListener(String time) {
        // time is shown exactly as received, so its wording comes from CountDownTimerHelper.
        getCode.setText(time);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer calls back into this activity's views after destruction.
        if (presenter != null) presenter.cancel();
        OkGo.getInstance().cancelTag(this);
        if (wxLoginReceiver != null) {
            // Nulling the field after unregistering keeps a repeated onDestroy from unregistering
            // twice.
            unregisterReceiver(wxLoginReceiver);
            wxLoginReceiver = null;
        }
    }

    /** 微信登录结果 */
    public class WxLoginReceiver extends BroadcastReceiver {
        /**
         * An inner, non-static class, so it can call the activity's loginByWeChat directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra(WXConstans.CODE_KEY);
            // A broadcast with a null or empty code is ignored and sends no request.
            if (code != null && !code.isEmpty()) {
                loginByWeChat(code);
            }
        }
    }
}
