/*
 * Assigns CircleReleaseTopicActivity's form views from its view tree. It wires the category row,
 * the anonymous row and the add-picture image to ReleaseTopicOnClickListener. unbind nulls the
 * fields and detaches those listeners. Each required lookup throws if its id is missing from the
 * layout.
 */
package com.project.circles.topic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.circles.R;

import app.circles.topic.ReleaseTopicOnClickListener;

/**
 * Binds the release form's fields; the class row, the anonymous row and the add-picture image
 * route their taps to onClick.
 */
public class CircleReleaseTopicActivity_ViewBinding implements Unbinder {
  public CircleReleaseTopicActivity target;

  /**
   * These views are kept so that unbind can detach their click listeners after the activity's
   * fields have been cleared.
   */
  public View classifyView;
  public View nimingView;
  public View addBannerView;

  @UiThread
  public CircleReleaseTopicActivity_ViewBinding(CircleReleaseTopicActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleReleaseTopicActivity_ViewBinding(final CircleReleaseTopicActivity target, View source) {
    this.target = target;

    View view;
    target.edittext_title = Utils.findRequiredViewAsType(source, R.id.edittext_title, "field 'edittext_title'", EditText.class);
    target.edittext_content = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittext_content'", EditText.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    target.icon_niming = Utils.findRequiredViewAsType(source, R.id.icon_niming, "field 'icon_niming'", ImageView.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    // The category and anonymous rows are click targets only and get no activity field.
    view = Utils.findRequiredView(source, R.id.ll_classify, "method 'onClick'");
    classifyView = view;
    // Each click target gets its own listener instance, which holds this binding and the activity.
    view.setOnClickListener(new ReleaseTopicOnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_niming, "method 'onClick'");
    nimingView = view;
    view.setOnClickListener(new ReleaseTopicOnClickListener(this, target));
    // The add-picture view is both a field and a click target, so it is found once, cast into
    // ivAddBanner and then wired.
    view = Utils.findRequiredView(source, R.id.iv_add_banner, "field 'ivAddBanner' and method 'onClick'");
    target.ivAddBanner = Utils.castView(view, R.id.iv_add_banner, "field 'ivAddBanner'", ImageView.class);
    addBannerView = view;
    view.setOnClickListener(new ReleaseTopicOnClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleReleaseTopicActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext_title = null;
    target.edittext_content = null;
    target.tv_classify = null;
    target.icon_niming = null;
    target.rvRecycler = null;
    target.ivAddBanner = null;

    classifyView.setOnClickListener(null);
    classifyView = null;
    nimingView.setOnClickListener(null);
    nimingView = null;
    addBannerView.setOnClickListener(null);
    addBannerView = null;
  }
}
