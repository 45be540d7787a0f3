/*
 * Binds EventDetailsActivity's annotated fields to views in its layout and wires the comment
 * button, then clears them all in unbind. The constructor must run after the layout is set, since
 * every lookup is required and fails when its view is missing.
 */
package com.project.h3c.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyv.cloudclassdemo.R;

import app.course.listeners.EventDetailsClickListener;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  public EventDetailsActivity target;

  public View tvCommentView;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    // ivImg uses the id from the imported R class, while the other views use com.project.h3c.R
    // ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.project.h3c.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.project.h3c.R.id.webView, "field 'webView'", WebView.class);
    // One lookup serves both the tvComment field and the click listener. The view is kept in
    // tvCommentView so unbind can remove the listener.
    view = Utils.findRequiredView(source, com.project.h3c.R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, com.project.h3c.R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new EventDetailsClickListener(this,target));
    target.video_fullView = Utils.findRequiredViewAsType(source, com.project.h3c.R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
    target.ll_webView = Utils.findRequiredViewAsType(source, com.project.h3c.R.id.ll_webView, "field 'll_webView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.webView = null;
    target.tvComment = null;
    target.video_fullView = null;
    target.ll_webView = null;

    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
