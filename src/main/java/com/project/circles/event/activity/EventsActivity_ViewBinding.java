/*
 * Connects an EventsActivity to its layout. The constructors look up the list and the start
 * button, store them in the activity's fields and attach one click listener to the button. unbind
 * undoes all of this, and can run only once.
 */
package com.project.circles.event.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;

import app.circles.event.EventsClickListener;

/**
 * Binds the events list; starting an event forwards to onClick.
 */
public class EventsActivity_ViewBinding implements Unbinder {
  public EventsActivity target;

  public View view1;

  @UiThread
  public EventsActivity_ViewBinding(EventsActivity target) {
    // The one-argument form searches from the activity's window decor view, so the content layout
    // must already be set when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventsActivity_ViewBinding(final EventsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view1 = view;
    view.setOnClickListener(new EventsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvStart = null;

    // view1 keeps the button, so its listener can still be removed after the activity's field has
    // been nulled.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
