/*
 * Connects the views of the inflated circle-event layout to the matching public fields of a
 * MineCircleEventFragment, wires the top image's click to MineCircleClickListener, and releases
 * all of it in unbind. Each lookup is required, so a layout missing any of these ids fails while
 * this object is being constructed, not later.
 */
package com.project.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;

import app.mine.fragment.listener.MineCircleClickListener;

public class MineCircleEventFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  public MineCircleEventFragment target;

  /**
   * Kept separately because unbind clears target.iv_top before it removes the click listener, and
   * it still needs the view to do so.
   */
  public View ivTopView;

  @UiThread
  public MineCircleEventFragment_ViewBinding(MineCircleEventFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new MineCircleClickListener(this,target));

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.edit_layout = Utils.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
    target.select_all_button = Utils.findRequiredViewAsType(source, R.id.select_all_button, "field 'select_all_button'", TextView.class);
    target.delete_count = Utils.findRequiredViewAsType(source, R.id.delete_count, "field 'delete_count'", TextView.class);
    target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCircleEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.edit_layout = null;
    target.select_all_button = null;
    target.delete_count = null;
    target.delete_button = null;
    target.empty_view = null;
    target.ll_recycler = null;

    // Removing the listener drops the view's reference to the listener object built with this
    // binding and the fragment.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
