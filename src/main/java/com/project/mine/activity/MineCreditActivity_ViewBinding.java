/*
 * Finds the credit screen's views under a root view, stores them in MineCreditActivity's fields,
 * and gives four of them (back image, credit shop, explain, apply) a click listener. Later it
 * undoes all of that in unbind. The one-argument constructor searches the activity's whole window.
 * Each clickable view is also kept in a field of this binder, so unbind can still reach it after
 * the activity's fields are nulled. unbind works once: the target reference is cleared first, so a
 * second call fails the null check and throws.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;

import app.mine.listener.MineCreditClickListener;

/**
 * Holds the activity being bound plus the clickable views whose listeners it must remove later.
 */
public class MineCreditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null means the bindings are already
   * cleared.
   */
  public MineCreditActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same applies to the three view
   * fields below.
   */
  public View imgBackView;

  public View tvCreditShopView;

  public View tvExplainView;

  public View tvCreditShenqingView;

  @UiThread
  public MineCreditActivity_ViewBinding(MineCreditActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCreditActivity_ViewBinding(final MineCreditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each clickable view gets its own MineCreditClickListener, built from this binder and the
    // target.
    view.setOnClickListener(new MineCreditClickListener(this , target));
    // Plain fields with no click handling use findRequiredViewAsType, which finds the view and
    // casts it in one call.
    target.txtActionbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_credit_shop, "field 'tvCreditShop' and method 'onClick'");
    target.tvCreditShop = Utils.castView(view, R.id.tv_credit_shop, "field 'tvCreditShop'", TextView.class);
    tvCreditShopView = view;
    view.setOnClickListener(new MineCreditClickListener(this , target));
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onClick'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    tvExplainView = view;
    view.setOnClickListener(new MineCreditClickListener(this , target));
    target.tvMyCredit = Utils.findRequiredViewAsType(source, R.id.tv_my_credit, "field 'tvMyCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_credit_shenqing, "field 'tvCreditShenqing' and method 'onClick'");
    target.tvCreditShenqing = Utils.castView(view, R.id.tv_credit_shenqing, "field 'tvCreditShenqing'", TextView.class);
    tvCreditShenqingView = view;
    view.setOnClickListener(new MineCreditClickListener(this , target));
    target.tvCreditBacking = Utils.findRequiredViewAsType(source, R.id.tv_credit_backing, "field 'tvCreditBacking'", TextView.class);
    target.tvZengCredit = Utils.findRequiredViewAsType(source, R.id.tv_zeng_credit, "field 'tvZengCredit'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tv_sign_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tv_sign_day'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCreditActivity target = this.target;
    // Guard against a second unbind, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a later call trips the guard above.
    this.target = null;

    target.imgBack = null;
    target.txtActionbarTitle = null;
    target.tvCredit = null;
    target.tvCreditShop = null;
    target.tvExplain = null;
    target.tvMyCredit = null;
    target.tvCreditShenqing = null;
    target.tvCreditBacking = null;
    target.tvZengCredit = null;
    target.recycler_view = null;
    target.refreshLayout = null;
    target.tv_sign_day = null;
    target.iv_top = null;

    // Listeners are detached through this binder's own view references, because the target's
    // fields were already nulled above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCreditShopView.setOnClickListener(null);
    tvCreditShopView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    tvCreditShenqingView.setOnClickListener(null);
    tvCreditShenqingView = null;
  }
}
