/*
 * Binds the splash screen's views into a SplashActivity and releases them. Three clickable views
 * (the skip label and two images) are found, cast and kept here, and each gets a new
 * SplashClickListener built from this binding and the activity. The video view is bound without a
 * listener. unbind clears the activity fields and then the listeners, and it throws if called
 * again.
 */
package com.project.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.R;
import com.project.base.view.CustomVideoView;

import app.account.SplashClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View skipView;
  public View backView;
  public View back2View;
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_tiaozhuan, "field 'tv_tiaozhuan' and method 'onClick'");
    target.tv_tiaozhuan = Utils.castView(view, R.id.tv_tiaozhuan, "field 'tv_tiaozhuan'", TextView.class);
    skipView = view;
    view.setOnClickListener(new SplashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new SplashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'iv_back2' and method 'onClick'");
    target.iv_back2 = Utils.castView(view, R.id.iv_back2, "field 'iv_back2'", ImageView.class);
    back2View = view;
    view.setOnClickListener(new SplashClickListener(this, target));
    // The lookup fails unless the id resolves to a CustomVideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Nulling target first makes a repeat unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tiaozhuan = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.mVideoView = null;

    // Listeners are removed through the views kept here, because the activity fields are already
    // null.
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
    back2View.setOnClickListener(null);
    back2View = null;
  }
}
