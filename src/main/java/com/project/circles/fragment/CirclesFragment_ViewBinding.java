/*
 * Binds CirclesFragment's search icon, action bar, tab layout and pager in the constructor and
 * attaches a CirclesFragmentClickListener to the action bar. unbind sets the four fields to null,
 * removes that click listener, and may run only once; a second call throws IllegalStateException.
 */
package com.project.circles.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.circles.R;

import circles.topic.callback.CirclesFragmentClickListener;

public class CirclesFragment_ViewBinding implements Unbinder {
  public CirclesFragment target;

  public View actionbarView;

  @UiThread
  public CirclesFragment_ViewBinding(final CirclesFragment target, View source) {
    this.target = target;

    View view;
    target.imgBarSearch = Utils.findRequiredViewAsType(source, R.id.img_bar_search, "field 'imgBarSearch'", ImageView.class);
    // The view is looked up first and cast afterwards, so one lookup serves both the llActionbar
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_actionbar, "field 'llActionbar' and method 'onClick'");
    target.llActionbar = Utils.castView(view, R.id.ll_actionbar, "field 'llActionbar'", LinearLayout.class);
    // Kept separately so unbind can still detach the click listener after target has been cleared.
    actionbarView = view;
    view.setOnClickListener(new CirclesFragmentClickListener(this, target));
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_high, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBarSearch = null;
    target.llActionbar = null;
    target.tab = null;
    target.viewPager = null;

    actionbarView.setOnClickListener(null);
    actionbarView = null;
  }
}
