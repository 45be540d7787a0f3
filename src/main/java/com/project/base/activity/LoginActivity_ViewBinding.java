/*
 * Wires the login screen's views into a LoginActivity and detaches them again. The constructor
 * looks up each required view by id under a root view and stores it in the activity's fields. For
 * the eight clickable views it also keeps the view in a field of this binding and gives it a new
 * LoginBindingClickListener built from this binding and the activity. unbind reverses both steps
 * and can succeed only once per binding.
 */
package com.project.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.R;

import app.account.LoginBindingClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  public LoginActivity target;

  /**
   * Clickable views are kept here so that unbind can still remove their click listeners after the
   * activity's own fields are cleared.
   */
  public View getCodeView;
  public View loginTypeView;
  public View loginView;
  public View forgetPwdView;
  public View showPasswordView;
  public View imgBackView;
  public View registerView;
  public View wechatLoginView;
  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source, and castView throws if the view is not
   * the stated widget type. The quoted description names the field in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // For a clickable view the plain View is found first, so the same instance is cast into the
    // activity field, kept for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
    getCodeView = view;
    // Every clickable view gets its own listener instance, and each one holds this binding and the
    // target.
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_type_btn, "field 'login_type_btn' and method 'onClick'");
    target.login_type_btn = Utils.castView(view, R.id.login_type_btn, "field 'login_type_btn'", TextView.class);
    loginTypeView = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forget_pwd' and method 'onClick'");
    target.forget_pwd = Utils.castView(view, R.id.forget_pwd, "field 'forget_pwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.show_password, "field 'show_password' and method 'onClick'");
    target.show_password = Utils.castView(view, R.id.show_password, "field 'show_password'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'login_wechat' and method 'onClick'");
    target.login_wechat = Utils.castView(view, R.id.login_wechat, "field 'login_wechat'", ImageView.class);
    wechatLoginView = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
    // iv_pwd_1 and tv_pwd_2 are bound without a listener here.
    target.iv_pwd_1 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_1, "field 'iv_pwd_1'", ImageView.class);
    target.tv_pwd_2 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_2, "field 'tv_pwd_2'", TextView.class);
  }

  /**
   * Clears the target reference first, so a repeat call finds null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout once unbound.
    target.editPhone = null;
    target.editCode = null;
    target.getCode = null;
    target.login_type_btn = null;
    target.login = null;
    target.tvProtocol = null;
    target.forget_pwd = null;
    target.show_password = null;
    target.img_back = null;
    target.tv_register = null;
    target.tv_type = null;
    target.login_wechat = null;
    target.iv_pwd_1 = null;
    target.tv_pwd_2 = null;

    // Setting each listener to null releases the view's reference to that listener, and through it
    // to this binding and the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
