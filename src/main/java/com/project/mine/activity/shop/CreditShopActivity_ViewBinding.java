/*
 * Binds CreditShopActivity's views by id when constructed and clears them again in unbind, in the
 * shape ButterKnife's Unbinder expects. Each required lookup goes through ButterKnife's Utils,
 * which throws naming the quoted field when a view is missing or of the wrong type. The record
 * row's click is routed to CreditShopClickListener. That view is also kept in recordView so unbind
 * can detach the listener.
 */
package com.project.mine.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;
import com.zhouwei.mzbanner.MZBannerView;

import app.mine.shop.listener.CreditShopClickListener;

public class CreditShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public CreditShopActivity target;

  public View recordView;

  @UiThread
  public CreditShopActivity_ViewBinding(CreditShopActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditShopActivity_ViewBinding(final CreditShopActivity target, View source) {
    this.target = target;

    View view;
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.llCredit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
    // Looked up as a plain View first because it serves both as the llRecord field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    recordView = view;
    view.setOnClickListener(new CreditShopClickListener(this,target));
    target.rvCycler = Utils.findRequiredViewAsType(source, R.id.rv_cycler, "field 'rvCycler'", RecyclerView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tv_tuihuan = Utils.findRequiredViewAsType(source, R.id.tv_tuihuan, "field 'tv_tuihuan'", TextView.class);
    target.constraint_layout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraint_layout'", ConstraintLayout.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.iv_mage = Utils.findRequiredViewAsType(source, R.id.iv_mage, "field 'iv_mage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditShopActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.llCredit = null;
    target.llRecord = null;
    target.rvCycler = null;
    target.iv_1 = null;
    target.refreshLayout = null;
    target.tv_tuihuan = null;
    target.constraint_layout = null;
    target.mMZBanner = null;
    target.iv_mage = null;

    // The click listener is detached before the view reference is dropped.
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
