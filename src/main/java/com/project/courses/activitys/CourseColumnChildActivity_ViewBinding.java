/*
 * Binds the views of CourseColumnChildActivity's layout to the activity's fields, attaches click
 * listeners to four of them, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up each id under source and stores the
 * result on target. For each clickable view it also keeps its own reference, so unbind can still
 * detach the listener after target's fields are cleared. unbind works once; a second call throws.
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

import app.courses.callback2.CourseColumnChildClickListener;

public class CourseColumnChildActivity_ViewBinding implements Unbinder {
  public CourseColumnChildActivity target;

  /**
   * Holds the tv_default view apart from target.tvDefault so unbind can reach it after that field
   * is nulled; the three fields below do the same for their views.
   */
  public View viewTvDefault;

  public View viewTvNew;

  public View viewTvHot;

  public View viewIvTop;

  @UiThread
  public CourseColumnChildActivity_ViewBinding(CourseColumnChildActivity target) {
    // Using the decor view as root means any id in the window's hierarchy is found, so the layout
    // must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseColumnChildActivity_ViewBinding(final CourseColumnChildActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // findRequiredView throws IllegalStateException carrying this description when the id is
    // absent; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onClick'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    viewTvDefault = view;
    // Each clickable view gets its own listener instance built from this binding and the target.
    view.setOnClickListener(new CourseColumnChildClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new CourseColumnChildClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    viewTvHot = view;
    view.setOnClickListener(new CourseColumnChildClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_Top' and method 'onClick'");
    target.iv_Top = Utils.castView(view, R.id.iv_top, "field 'iv_Top'", ImageView.class);
    viewIvTop = view;
    view.setOnClickListener(new CourseColumnChildClickListener(this, target));
    // These three image views are bound without listeners, so unbind only nulls their fields.
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseColumnChildActivity target = this.target;
    // target is the marker of a live binding, so this guard makes a second unbind fail rather than
    // touch views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvDefault = null;
    target.tvNew = null;
    target.tvHot = null;
    target.iv_Top = null;
    target.ivDefault = null;
    target.ivNew = null;
    target.ivHot = null;

    // Listeners are removed through the binding's own references, because target's matching fields
    // were nulled just above.
    viewTvDefault.setOnClickListener(null);
    viewTvDefault = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
  }
}
