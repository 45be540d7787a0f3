/*
 * Binds CourseFileFragment's IRecyclerView from its layout and releases it in unbind, which may
 * run only once.
 */
package com.project.courses.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.courses.R;

public class CourseFileFragment_ViewBinding implements Unbinder {
  public CourseFileFragment target;

  @UiThread
  public CourseFileFragment_ViewBinding(CourseFileFragment target, View source) {
    this.target = target;

    // The view must exist and be an IRecyclerView, or binding throws and names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
