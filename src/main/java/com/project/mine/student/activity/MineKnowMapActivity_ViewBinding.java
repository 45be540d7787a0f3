/*
 * Binds MineKnowMapActivity's list, refresh layout, back-to-top image and list container to its
 * fields by id. Only the back-to-top image gets a click listener. The constructor stores the image
 * in topView so that unbind can remove the listener after the activity field is nulled. unbind
 * works once and throws on a second call.
 */
package com.project.mine.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;

import mine.student.callback.MineKnowMapClickListener;

public class MineKnowMapActivity_ViewBinding implements Unbinder {
  public MineKnowMapActivity target;

  public View topView;

  @UiThread
  public MineKnowMapActivity_ViewBinding(MineKnowMapActivity target) {
    // The decor view is the default source, so the layout must be in place or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineKnowMapActivity_ViewBinding(final MineKnowMapActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    topView = view;
    // The listener holds both this binding and the activity.
    view.setOnClickListener(new MineKnowMapClickListener(this,target));
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineKnowMapActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.iv_top = null;
    target.ll_recycler = null;

    // The saved topView is used here because target.iv_top was nulled above.
    topView.setOnClickListener(null);
    topView = null;
  }
}
