/*
 * Connects a MineReleaseFragment to its layout by finding the parent layout and the list, both
 * required, and storing them in the fragment. unbind nulls both and throws if it is called a
 * second time.
 */
package com.project.circles.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;


/**
 * Binds the list of one tab of my releases.
 */
public class MineReleaseFragment_ViewBinding implements Unbinder {
  public MineReleaseFragment target;


  @UiThread
  public MineReleaseFragment_ViewBinding(final MineReleaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or refers to a view of another type,
    // so the layout must hold both.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.recyclerView = null;
  }
}
