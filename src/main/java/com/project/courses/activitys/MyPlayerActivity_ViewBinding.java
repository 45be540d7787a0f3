/*
 * Binds MyPlayerActivity's player view, title and back button from the layout. The back button
 * gets a MyPlayerClickListener built from this binding and the activity. unbind() nulls those
 * fields, detaches the listener and may run only once.
 */
package com.project.courses.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.project.courses.R;

import app.courses.callback2.MyPlayerClickListener;

public class MyPlayerActivity_ViewBinding implements Unbinder {
  public MyPlayerActivity target;

  /**
   * Back button kept here so unbind() can still clear its listener after target.iv_back is nulled.
   */
  public View viewIvBack;

  @UiThread
  public MyPlayerActivity_ViewBinding(MyPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPlayerActivity_ViewBinding(final MyPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Only the back button gets a listener. The player view and the title are bound to fields
    // only.
    view.setOnClickListener(new MyPlayerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayerActivity target = this.target;
    // A second unbind() throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
    target.tv_title = null;
    target.iv_back = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
