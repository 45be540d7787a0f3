/*
 * Wires the event details screen's views into the activity's fields and makes eight of them
 * clickable. The constructor looks up each view id under a root view and writes it into the
 * matching activity field. For the clickable views it keeps the same view in view1 to view8 and
 * gives each its own EventDetailsClickListener built from this binding and the activity. unbind
 * undoes this once: it nulls the activity fields, detaches each listener and clears the stored
 * views. A second unbind throws.
 */
package com.project.circles.event.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;

import app.circles.event.EventDetailsClickListener;

/**
 * Binds the event details views; the eight tappable views each get a debouncing listener that
 * forwards to onClick.
 */
public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  public EventDetailsActivity target;

  /**
   * view1 to view8 hold the clickable views in binding order (header, attention, join, edit,
   * delete, people, niming, send), so unbind can detach their listeners even after the activity
   * fields are nulled.
   */
  public View view1;
  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;
  public View view7;
  public View view8;

  /**
   * Uses the activity window's decor view as the search root, so the content layout must already
   * be set and every bound id must be inside that window.
   */
  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.ivimg, "field 'ivTeacher'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ll_edit_deleted = Utils.findRequiredViewAsType(source, R.id.ll_edit_deleted, "field 'll_edit_deleted'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvGridImg = Utils.findRequiredViewAsType(source, R.id.rv_grid_img, "field 'rvGridImg'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tvPinglunCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    // Bound as a plain View with no cast, so the empty_view id may be any view type.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", EditText.class);
    target.iconNiming = Utils.findRequiredViewAsType(source, R.id.icon_niming, "field 'iconNiming'", ImageView.class);
    // Each clickable view follows the same steps: find it once, cast it into the activity field,
    // remember it in the next viewN field, then attach a new listener instance.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view2 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    view3 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onClick'");
    target.tvPeople = Utils.castView(view, R.id.tv_people, "field 'tvPeople'", TextView.class);
    view6 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_niming, "field 'llNiming' and method 'onClick'");
    target.llNiming = Utils.castView(view, R.id.ll_niming, "field 'llNiming'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view8 = view;
    view.setOnClickListener(new EventDetailsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity's fields.
    EventDetailsActivity target = this.target;
    // Calling unbind a second time throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views, so the view tree is not
    // reachable through the activity after unbinding.
    target.ll_parent = null;
    target.ll_layout = null;
    target.ivTeacher = null;
    target.tvNick = null;
    target.tvStart = null;
    target.ll_edit_deleted = null;
    target.tvContent = null;
    target.rvGridImg = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPinglunCount = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.barEditText = null;
    target.iconNiming = null;
    target.llHeader = null;
    target.tvAttention = null;
    target.tvJoin = null;
    target.iv_edit = null;
    target.iv_delete = null;
    target.tvPeople = null;
    target.llNiming = null;
    target.tvSend = null;

    // Each listener was built with this binding and the activity, so it is removed before the
    // stored view reference is dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
