/*
 * Looks up two views by id in a root view and assigns them straight to the activity's public
 * fields, so both ids must exist in the layout.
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
 * Binds DownLiveTwoActivity's list and the layout around it; unbind() clears both once.
 */
public class DownLiveTwoActivity_ViewBinding implements Unbinder {
  public DownLiveTwoActivity target;

  @UiThread
  public DownLiveTwoActivity_ViewBinding(DownLiveTwoActivity target) {
    // When no root is given, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLiveTwoActivity_ViewBinding(DownLiveTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLiveTwoActivity target = this.target;
    // A second call throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_recycler = null;
    target.recyclerView = null;
  }
}
