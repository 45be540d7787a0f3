/*
 * Finds MineShareActivity's banner, indicator row and five text or button views under a root view
 * and writes them into its fields. The invite, my-invites and rule views each get a
 * MineShareClickListener built from this binder and the activity. Those three views are also kept
 * here, so unbind can remove their listeners after it nulls the activity's fields. A second unbind
 * throws.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.mine.R;
import com.zhouwei.mzbanner.MZBannerView;

import app.mine.listener.MineShareClickListener;

public class MineShareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind tests.
   */
  public MineShareActivity target;

  /**
   * Stored only so its listener can be detached later, as are the two view fields that follow.
   */
  public View tvRequestFindView;

  public View tvMyRequestView;

  public View tvRequestRuleView;

  @UiThread
  public MineShareActivity_ViewBinding(MineShareActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineShareActivity_ViewBinding(final MineShareActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    // Missing ids make the lookup throw, with the message naming the field and the method that
    // should have been bound.
    view = Utils.findRequiredView(source, R.id.tv_request_find, "field 'tvRequestFind' and method 'onClick'");
    target.tvRequestFind = Utils.castView(view, R.id.tv_request_find, "field 'tvRequestFind'", Button.class);
    tvRequestFindView = view;
    // A separate listener object is created for each clickable view.
    view.setOnClickListener(new MineShareClickListener(this , target));
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_request, "field 'tvMyRequest' and method 'onClick'");
    target.tvMyRequest = Utils.castView(view, R.id.tv_my_request, "field 'tvMyRequest'", TextView.class);
    tvMyRequestView = view;
    view.setOnClickListener(new MineShareClickListener(this , target));
    view = Utils.findRequiredView(source, R.id.tv_request_rule, "field 'tvRequestRule' and method 'onClick'");
    target.tvRequestRule = Utils.castView(view, R.id.tv_request_rule, "field 'tvRequestRule'", TextView.class);
    tvRequestRuleView = view;
    view.setOnClickListener(new MineShareClickListener(this , target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineShareActivity target = this.target;
    // A repeated call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.tvRequestFind = null;
    target.tvCount = null;
    target.tvLikeCount = null;
    target.tvMyRequest = null;
    target.tvRequestRule = null;

    // Listener removal goes through the stored views, since the activity's fields are already null
    // at this point.
    tvRequestFindView.setOnClickListener(null);
    tvRequestFindView = null;
    tvMyRequestView.setOnClickListener(null);
    tvMyRequestView = null;
    tvRequestRuleView.setOnClickListener(null);
    tvRequestRuleView = null;
  }
}
