/*
 * Connects a CircleMapFragment to its layout by finding the column grid and the map list, both
 * required, and storing them in the fragment. unbind nulls them and throws if it is called a
 * second time.
 */
package com.project.circles.map.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;


/**
 * Binds the column names and the map list of the knowledge map.
 */
public class CircleMapFragment_ViewBinding implements Unbinder {
  public CircleMapFragment target;


  @UiThread
  public CircleMapFragment_ViewBinding(final CircleMapFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so the layout must
    // hold a RecyclerView and an IRecyclerView under these ids.
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;
    target.recyclerView = null;
  }
}
