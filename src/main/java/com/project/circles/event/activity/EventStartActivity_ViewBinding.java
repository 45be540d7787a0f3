/*
 * Connects the start-event form's views to the activity's fields. It binds the title, content,
 * picture grid and address fields, then binds the add-picture button and the two time fields. Each
 * of those three is kept in view1 to view3 and given its own EventStartClickListener. unbind
 * clears everything once and throws if called again.
 */
package com.project.circles.event.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.circles.R;

import app.circles.event.EventStartClickListener;

/**
 * Binds the start-event views; the picture and the two time fields forward to onClick.
 */
public class EventStartActivity_ViewBinding implements Unbinder {
  public EventStartActivity target;

  public View view1;
  public View view2;
  public View view3;

  /**
   * Searches the activity window's decor view, so the content layout must be set before this runs.
   */
  @UiThread
  public EventStartActivity_ViewBinding(EventStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventStartActivity_ViewBinding(final EventStartActivity target, View source) {
    this.target = target;

    View view;
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // Each clickable view is found once, cast into its field, stored in the next viewN and given a
    // new listener built from this binding and the activity.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new EventStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onClick'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view2 = view;
    view.setOnClickListener(new EventStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onClick'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view3 = view;
    view.setOnClickListener(new EventStartClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EventStartActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.edContent = null;
    target.rvRecycler = null;
    target.edAddress = null;
    target.ivAdd = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;

    // Listeners hold this binding and the activity, so they are detached before the stored view is
    // dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
