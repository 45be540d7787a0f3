/*
 * Wires the activity's views from a root view, the window's decor view by default. Both clickable
 * views get a listener built from this binding and the activity. unbind nulls the fields and
 * detaches both listeners, and a second unbind throws.
 */
package com.project.courses.student.activity.file;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.utils.ZoomRecyclerView;
import com.project.base.view.CircleProgressBar;
import com.project.courses.R;

import app.courses.student.file.CourseGroupFileClickListener;

/**
 * Binds CourseGroupFileActivity's title, download ring, picture area and picture list; the back
 * arrow and the ring go to onClick.
 */
public class CourseGroupFileActivity_ViewBinding implements Unbinder {
  public CourseGroupFileActivity target;

  /**
   * The back arrow has no field in the activity, so this reference is the only one unbind can use
   * to detach its listener.
   */
  public View viewAlivcTitleBack;

  public View viewCpProgress;

  @UiThread
  public CourseGroupFileActivity_ViewBinding(CourseGroupFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseGroupFileActivity_ViewBinding(final CourseGroupFileActivity target, View source) {
    this.target = target;

    View view;
    target.alivcTitleTitle = Utils.findRequiredViewAsType(source, R.id.alivc_title_title, "field 'alivcTitleTitle'", TextView.class);
    // image is kept as a plain View, so any view type with this id is accepted.
    target.image = Utils.findRequiredView(source, R.id.image, "field 'image'");
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", ZoomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.alivc_title_back, "method 'onClick'");
    viewAlivcTitleBack = view;
    view.setOnClickListener(new CourseGroupFileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cp_progress, "field 'cpProgress' and method 'onClick'");
    target.cpProgress = Utils.castView(view, R.id.cp_progress, "field 'cpProgress'", CircleProgressBar.class);
    viewCpProgress = view;
    view.setOnClickListener(new CourseGroupFileClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseGroupFileActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alivcTitleTitle = null;
    target.image = null;
    target.rv_img = null;
    target.cpProgress = null;

    viewAlivcTitleBack.setOnClickListener(null);
    viewAlivcTitleBack = null;
    viewCpProgress.setOnClickListener(null);
    viewCpProgress = null;
  }
}
