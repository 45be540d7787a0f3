/*
 * Looks up the tab bar and view pager of MineReleaseActivity in its view tree and assigns them to
 * the activity's fields, then clears them again on unbind. Each lookup throws if its id is missing
 * from the layout, so the activity's content must be set before this runs.
 */
package com.project.circles.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.circles.R;

/**
 * Binds the tab bar and the pager of my releases.
 */
public class MineReleaseActivity_ViewBinding implements Unbinder {
  public MineReleaseActivity target;


  @UiThread
  public MineReleaseActivity_ViewBinding(MineReleaseActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReleaseActivity_ViewBinding(final MineReleaseActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReleaseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
