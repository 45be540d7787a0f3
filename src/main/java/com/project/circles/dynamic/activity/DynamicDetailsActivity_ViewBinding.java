/*
 * Fills the details activity's view fields from a root view and sends taps on six of those views
 * to DynamicDetailsClickListener instances. The constructor looks up every id, casts it to the
 * field's type and stores the result in the target. For each clickable view it also keeps the view
 * in view1 to view6 so the listener can be removed later. unbind is the counterpart of the
 * constructor: it nulls every target field, then detaches and forgets the six listeners. It must
 * run at most once per binding.
 */
package com.project.circles.dynamic.activity;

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

import app.circles.dynamic.callback.DynamicDetailsClickListener;

/**
 * Binds the dynamic details views; the six tappable views each get a debouncing listener that
 * forwards to onClick.
 */
public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  public DynamicDetailsActivity target;

  /**
   * view1 to view6 hold the same objects as llHeader, tvAttention, llPrise, iv_delete, llNiming
   * and tvSend, in that order, so unbind can clear their listeners after the target's fields are
   * already null.
   */
  public View view1;
  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The layout must already be inflated, or the required lookups fail.
   */
  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view is needed as a plain View for the
    // listener and as a typed field.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type. The whole binding fails rather than leaving a null field.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rvGridImg = Utils.findRequiredViewAsType(source, R.id.rv_grid_img, "field 'rvGridImg'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tvPinglunCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
    // emptyView is kept as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", EditText.class);
    target.iconNiming = Utils.findRequiredViewAsType(source, R.id.icon_niming, "field 'iconNiming'", ImageView.class);
    // Pattern for each clickable view: find it untyped, cast it into the target field, remember it
    // for unbind, then attach a listener. The description names both the field and onClick so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view1 = view;
    // Each clickable view gets its own listener instance, built from this binding and the target.
    // What a tap triggers is decided inside that listener class.
    view.setOnClickListener(new DynamicDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DynamicDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_prise, "field 'llPrise' and method 'onClick'");
    target.llPrise = Utils.castView(view, R.id.ll_prise, "field 'llPrise'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DynamicDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DynamicDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_niming, "field 'llNiming' and method 'onClick'");
    target.llNiming = Utils.castView(view, R.id.ll_niming, "field 'llNiming'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DynamicDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DynamicDetailsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work. Calling unbind twice
    // therefore throws instead of clearing an already released binding.
    DynamicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ll_parent = null;
    target.ivImg = null;
    target.tvPeopleName = null;
    target.ivMore = null;
    target.tvComment = null;
    target.rvGridImg = null;
    target.tvTime = null;
    target.ivPrise = null;
    target.tvPraiseCount = null;
    target.tvPinglunCount = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.barEditText = null;
    target.iconNiming = null;
    target.llHeader = null;
    target.tvAttention = null;
    target.llPrise = null;
    target.iv_delete = null;
    target.llNiming = null;
    target.tvSend = null;

    // Removing the listeners breaks the link from each view to its listener, which holds this
    // binding and the target. view1 to view6 are set only in the constructor, so this relies on
    // the constructor having completed.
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
  }
}
