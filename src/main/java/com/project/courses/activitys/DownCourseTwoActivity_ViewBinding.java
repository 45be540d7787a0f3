/*
 * Looks up two views by id in a root view and assigns them straight to the activity's public
 * fields, so both ids must exist in the layout with the declared types.
 */
package com.project.courses.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.courses.R;

/**
 * Binds DownCourseTwoActivity's list and the layout around it; unbind() clears both once.
 */
public class DownCourseTwoActivity_ViewBinding implements Unbinder {
  public DownCourseTwoActivity target;

  @UiThread
  public DownCourseTwoActivity_ViewBinding(DownCourseTwoActivity target) {
    // When no root is given, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownCourseTwoActivity_ViewBinding(DownCourseTwoActivity target, View source) {
    this.target = target;

    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
    // The list is found by the id recycler_view, so the layout must use that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownCourseTwoActivity target = this.target;
    // A second call throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_recycler = null;
    target.recyclerView = null;
  }
}
