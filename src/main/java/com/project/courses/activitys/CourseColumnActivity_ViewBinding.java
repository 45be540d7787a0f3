/*
 * Binds CourseColumnActivity's view fields to views found under a source view, and routes taps on
 * the three sort tabs and the top icon to click listeners; unbind reverses all of this. Every
 * lookup is required and fails when an id is missing from the source, so binding must happen after
 * the activity's content is set. The four clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package com.project.courses.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.R;

import app.courses.callback2.CourseColumnClickListener;

public class CourseColumnActivity_ViewBinding implements Unbinder {
  public CourseColumnActivity target;

  public View tvDefaultView;
  public View tvNewView;
  public View tvHotView;
  public View ivTopView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's hierarchy can
   * be found.
   */
  @UiThread public CourseColumnActivity_ViewBinding(CourseColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CourseColumnActivity_ViewBinding(final CourseColumnActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerText = Utils.findRequiredViewAsType(source, R.id.recycler_text, "field 'recyclerText'", RecyclerView.class);
    // Clickable views are first fetched as plain Views and then cast for the field, keeping a
    // reference that can receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    tvDefaultView = view;
    // Each listener is given this binding and the target activity.
    view.setOnClickListener(new CourseColumnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new CourseColumnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new CourseColumnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_Top' and method 'onClick'");
    target.iv_Top = Utils.castView(view, R.id.iv_top, "field 'iv_Top'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new CourseColumnClickListener(this, target));
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
  }

  @CallSuper
  @Override public void unbind() {
    CourseColumnActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.recyclerText = null;
    target.tvDefault = null;
    target.tvNew = null;
    target.tvHot = null;
    target.iv_Top = null;
    target.ivDefault = null;
    target.ivNew = null;
    target.ivHot = null;

    // Detaches each click listener before dropping the view reference.
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
