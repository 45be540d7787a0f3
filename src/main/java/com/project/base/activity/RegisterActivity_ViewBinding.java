/*
 * Binds the registration screen's views into a RegisterActivity and releases them. The constructor
 * finds six required views under a root view. The three clickable ones (code, submit and
 * show-password) are also kept here, and each gets a new RegisterBindingClickListener holding this
 * binding and the activity. unbind clears the activity fields and then those listeners, and it
 * works only once.
 */
package com.project.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.R;

import app.account.RegisterBindingClickListener;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View getCodeView;
  public View sureView;
  public View showPasswordView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching the decor view means the layout must be set on the activity before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The view is looked up once as a plain View and then cast. The same object therefore fills
    // the activity field and the field kept here, and it receives the listener.
    View view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new RegisterBindingClickListener(this, target));
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new RegisterBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.show_password, "field 'show_password' and method 'onClick'");
    target.show_password = Utils.castView(view, R.id.show_password, "field 'show_password'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new RegisterBindingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before any clearing, so a second unbind throws IllegalStateException.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.getCode = null;
    target.editNewPwd = null;
    target.btnSure = null;
    target.show_password = null;

    // Listeners are removed through the fields kept on this binding, because the activity's own
    // fields were just nulled.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
