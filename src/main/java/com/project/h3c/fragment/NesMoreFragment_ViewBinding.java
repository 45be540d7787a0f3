/*
 * Fills NesMoreFragment's three @BindView fields from the inflated view and puts one
 * NesMoreClickListener on iv_top. unbind() reverses this and throws if it is called a second time.
 */
package com.project.h3c.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.R;

import app.h3c.fragment.support.NesMoreClickListener;

/**
 * Butter Knife binder for NesMoreFragment: the list, its refresh layout and the back-to-top arrow,
 * whose clicks go to fragment.onClick.
 */
public class NesMoreFragment_ViewBinding implements Unbinder {
  public NesMoreFragment target;

  /**
   * The arrow's View is kept here so unbind() can remove its listener after target.iv_top has been
   * nulled.
   */
  public View topView;

  @UiThread
  public NesMoreFragment_ViewBinding(NesMoreFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The arrow is looked up once and used both for the field and for the click.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    topView = view;
    view.setOnClickListener(new NesMoreClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NesMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a second unbind() fails the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.iv_top = null;

    // Removing the listener drops the arrow's link back to this binding and the fragment.
    topView.setOnClickListener(null);
    topView = null;
  }
}
