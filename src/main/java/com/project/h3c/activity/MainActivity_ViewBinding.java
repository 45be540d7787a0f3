/*
 * Looks up four views of MainActivity's layout and stores them on the activity. unbind() nulls
 * them, detaches the home cell's listener and may run only once.
 */
package com.project.h3c.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.h3c.R;

import app.course.listeners.MainClickListener;

/**
 * Binds MainActivity's root (the popup anchor), pager and tab bar. The home tab's cell ll_home is
 * the one clickable view: its clicks go through MainClickListener to onClick().
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Kept so that unbind() can clear the listener after target.ll_home is nulled.
   */
  public View homeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // ll_parent is only found, not cast, because the field is a plain View.
    target.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    // Throws IllegalStateException with this description if ll_home is missing; castView also
    // throws if it is not a FrameLayout.
    View view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onClick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", FrameLayout.class);
    homeView = view;
    view.setOnClickListener(new MainClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled first, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.viewPager = null;
    target.ll_tab = null;

    target.ll_home = null;

    homeView.setOnClickListener(null);
    homeView = null;
  }
}
