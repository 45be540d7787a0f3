/*
 * Fills the fragment's list and release button from its root view and sends release taps to
 * DynamicFragmentClickListener. unbind nulls both fields and removes the listener, and it throws
 * if called a second time.
 */
package com.project.circles.dynamic.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;

import circles.dynamic.fragment.listener.DynamicFragmentClickListener;

/**
 * Binds the dynamics list and the release button, whose taps go to onClick.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
  public DynamicFragment target;

  /**
   * The release button, kept only so unbind can remove its listener.
   */
  public View releaseView;

  /**
   * Needs the fragment's inflated root. There is no constructor that searches a window.
   */
  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onClick'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    releaseView = view;
    // The listener is built from this binding and the fragment; what a tap does is decided in that
    // class.
    view.setOnClickListener(new DynamicFragmentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivRelease = null;

    // Relies on the constructor having set releaseView.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
