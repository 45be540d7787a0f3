/*
 * Fills CourseLiveDetailsFragment's recyclerView and empty_view from its layout and releases both
 * in unbind.
 */
package com.project.courses.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.courses.R;

public class CourseLiveDetailsFragment_ViewBinding implements Unbinder {
  public CourseLiveDetailsFragment target;

  @UiThread
  public CourseLiveDetailsFragment_ViewBinding(CourseLiveDetailsFragment target, View source) {
    this.target = target;

    // Either lookup throws if the id is absent or the view has another type, so the layout must
    // contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveDetailsFragment target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
  }
}
