/*
 * Finds the payment-success screen's explain image, explain text and two clickable text views
 * under a root view and writes them into PaySuccessActivity's fields. The success and back-home
 * views each get a PaySuccessClickListener built from this binder and the activity, and are also
 * kept in this binder's fields. unbind nulls the activity's four fields and then removes both
 * listeners through those stored views. unbind can run only once, because it clears target first
 * and a second call throws.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.mine.R;

import app.mine.listener.PaySuccessClickListener;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; a null here tells unbind the bindings are gone.
   */
  public PaySuccessActivity target;

  /**
   * Kept only for removing the listener; the back-home field below serves the same purpose.
   */
  public View tvPaySuccessView;

  public View backHomeView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Without an explicit root, the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // The lookup throws if the layout lacks this id, and the message names both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pay_success, "field 'tvPaySuccess' and method 'onViewClicked'");
    target.tvPaySuccess = Utils.castView(view, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
    tvPaySuccessView = view;
    // The two clickable views each get their own PaySuccessClickListener instance.
    view.setOnClickListener(new PaySuccessClickListener(this , target));
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onViewClicked'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new PaySuccessClickListener(this , target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Stops a second unbind from touching already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExplain = null;
    target.tvExplain = null;
    target.tvPaySuccess = null;
    target.backHome = null;

    // Listeners are cleared through the binder's references, because the activity's fields were
    // nulled just above.
    tvPaySuccessView.setOnClickListener(null);
    tvPaySuccessView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
