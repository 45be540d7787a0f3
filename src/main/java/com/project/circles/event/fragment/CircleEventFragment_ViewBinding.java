/*
 * Connects a CircleEventFragment to its layout. The constructor finds the list and the all-events
 * and start buttons, stores them in the fragment, and gives each button its own click listener
 * built from this binding and the fragment. unbind clears the fields and listeners, and may be
 * called only once.
 */
package com.project.circles.event.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;

import circles.event.callback.CircleEventBindingClickListener;

/**
 * Binds the events list and its two entries; each entry's taps go to onClick with the view.
 */
public class CircleEventFragment_ViewBinding implements Unbinder {
  public CircleEventFragment target;

  public View allView;
  public View startView;

  @UiThread
  public CircleEventFragment_ViewBinding(final CircleEventFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    // Each required lookup throws if its id is missing from source or has the wrong type, so the
    // layout must contain all three views.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new CircleEventBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new CircleEventBindingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAll = null;
    target.tvStart = null;

    // allView and startView are kept so that their listeners can be removed after the fragment's
    // fields are nulled.
    allView.setOnClickListener(null);
    allView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
