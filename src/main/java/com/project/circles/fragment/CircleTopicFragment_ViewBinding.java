/*
 * Looks up the topic fragment's IRecyclerView by id in the constructor and sets it back to null in
 * unbind. unbind works once and throws IllegalStateException when called again.
 */
package com.project.circles.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;

public class CircleTopicFragment_ViewBinding implements Unbinder {
  public CircleTopicFragment target;

  @UiThread
  public CircleTopicFragment_ViewBinding(CircleTopicFragment target, View source) {
    this.target = target;

    // The layout must contain an IRecyclerView with this id, otherwise findRequiredViewAsType
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
