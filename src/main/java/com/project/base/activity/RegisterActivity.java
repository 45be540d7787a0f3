/*
 * Registration screen where the user enters a phone number, an SMS code and a password, which are
 * sent to the server through OkGo. Tapping the code button first checks the phone locally and then
 * asks the server whether it is already registered. The static triggerSendSms lets code outside
 * the class call the private sendSmsCode. The submit button validates the fields locally before
 * posting them. A CountDownTimerHelper, created in initViews with this activity as its listener,
 * drives the code button's label through countDownTimerListener and re-enables the button in
 * countDownTimerFinish.
 */
package com.project.base.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.project.base.R;
import com.project.base.base.BaseActivity;
import com.project.base.config.UrlPaths;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;

import app.account.RegisterHandler;
import app.account.RegisterSuccessCallback;
import app.account.RegisterSendCodeCallback;
import app.account.RegisterFinishCallback;
import app.user.CountDownTimerHelper;

public class RegisterActivity extends BaseActivity implements CountDownTimerHelper.CountDownListener {
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_code)
    public EditText editCode;
    @BindView(R.id.get_code)
    public Button getCode;
    @BindView(R.id.edit_new_pwd)
    public EditText editNewPwd;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    @BindView(R.id.show_password)
    public ImageView show_password;


    /**
     * The handler is bound to the main looper, so messages posted to it run on the UI thread even
     * when they are sent from another thread.
     */
    public Handler mHandler = new RegisterHandler(RegisterActivity.this, Looper.getMainLooper());

    public CountDownTimerHelper presenter;

    /**
     * These static accessors let classes outside the activity reach the timer helper and the
     * private SMS request.
     */
    public static CountDownTimerHelper getPresenter(RegisterActivity activity) {
        return activity.presenter;
    }

    public static void triggerSendSms(RegisterActivity activity) {
        activity.sendSmsCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Created here, so presenter stays null until initViews has run.
        presenter = new CountDownTimerHelper(this, this);

        StatusBarUtil.setTranslucentForImageView(this,0,null);


        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void countDownTimerFinish() {

        // Only re-enables the button and resets its color. The label keeps the last value written
        // by countDownTimerListener.
        getCode.setEnabled(true);
        getCode.setTextColor(Color.parseColor("#ffffff"));

    }

    @Override
    public void countDownTimerListener(String time) {
        getCode.setText(time);
    }

    @OnClick({R.id.get_code, R.id.btn_sure, R.id.show_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // Only a phone that passes AppUtil.checkPhone leads to the registered-phone query.
                // This branch does not request the SMS itself.
                if (AppUtil.checkPhone(editPhone)) {
                    checkPhoneRegistered();
                }
                break;
            case R.id.btn_sure:
                // The local checks must pass before the code and password are posted.
                if (validateLogin()) {
                    validateSmsCode();
                }
                break;
            case R.id.show_password:
                // The selection state doubles as the visibility flag: selected means the password
                // is shown as plain text.
                if (show_password.isSelected()) {
                    show_password.setSelected(false);
                    editNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏
                } else {
                    show_password.setSelected(true);
                    editNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示
                }
                break;
            default:
                break;
        }
    }
    /**
     * 判断账号密码
     */
    public Boolean validateLogin() {
        // The checks run in order and stop at the first failure, each showing one toast. For
        // example, a 10-character phone with an empty code reports only the length message. Only
        // lengths are tested, so any non-empty password passes.
        if (editPhone.getText().length() == 0) {//为空
            ToastUtils.showText("请填写电话");
            return false;
        } else if (11 != editPhone.getText().length()) {
            ToastUtils.showText("请填写11位手机号");
            return false;
        }  else if (editCode.getText().length() == 0) {
            ToastUtils.showText("请填写验证码");
            return false;
        } else if (editNewPwd.getText().toString().length() == 0) {
            ToastUtils.showText("请填写密码");
            return false;
        }
        return true;
    }


    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Sends a GET to the SMS endpoint with the phone and a fixed type of "4". The tag ties the
        // request to this activity, so it can be cancelled by that tag.
        OkGo.<String>get(UrlPaths.sendSms)
                .tag(this)
                .params("phone", editPhone.getText().toString())
                .params("type", "4")
                .execute(new RegisterSendCodeCallback(this));
    }

    /**
     * 判断手机号是否已注册
     */
    private void checkPhoneRegistered() {
        // Sends only the phone number, and RegisterSuccessCallback handles the response.
        OkGo.<String>get(UrlPaths.isHasPhone)
                .tag(this)
                .params("phone", editPhone.getText().toString())
                .execute(new RegisterSuccessCallback(this));
    }

    /**
     * 验证短信验证码
     */
    private void validateSmsCode() {
        // Sent as a POST carrying the phone, the code and the password exactly as typed.
        OkGo.<String>post(UrlPaths.validateSms)
                .tag(this)
                .params("phone", editPhone.getText().toString())
                .params("code", editCode.getText().toString())
                .params("password", editNewPwd.getText().toString())
                .execute(new RegisterFinishCallback(this,this));
    }

}
