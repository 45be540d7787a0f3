/*
 * Wires LaunchActivity's one-click button by hand. The constructor finds the view, casts it into
 * btnOneKeyLogin and installs a LaunchClickListener. unbind undoes these steps in reverse.
 */
package com.project.base.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.R;

import app.account.LaunchClickListener;

/**
 * Binds LaunchActivity's one-click login button and hands its clicks to onClick.
 */
public class LaunchActivity_ViewBinding implements Unbinder {
  public LaunchActivity target;

  public View oneKeyLoginView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    // findRequiredView throws, naming this description, when the layout lacks the id.
    View view = Utils.findRequiredView(source, R.id.btn_one_key_login, "field 'btnOneKeyLogin' and method 'onClick'");
    target.btnOneKeyLogin = Utils.castView(view, R.id.btn_one_key_login, "field 'btnOneKeyLogin'", Button.class);
    // Kept so that unbind can still remove the listener after the target's field is nulled.
    oneKeyLoginView = view;
    view.setOnClickListener(new LaunchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOneKeyLogin = null;

    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
  }
}
