/*
 * Fills StudyFragment's seven @BindView fields and wires four click-only views to
 * StudyClickListener, keeping those views here. unbind() clears the fragment's fields, then
 * removes the four listeners. It throws if it is called after the bindings are already gone.
 */
package com.project.h3c.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.R;

import app.h3c.fragment.support.StudyClickListener;

/**
 * Butter Knife binder for StudyFragment: the three figures, the record list and its refresh
 * layout, the tabs of my courses and my lives, and four clickable views whose clicks go to fragment.onClick.
 */
public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is what makes a second call throw.
   */
  public StudyFragment target;

  /**
   * These four views have no field on the fragment. Their only reference is kept here, so unbind()
   * can remove their listeners.
   */
  public View moreView;

  public View courseView;

  public View liveView;

  public View mapView;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The text appears only in the error thrown when the id is missing, and names the method the
    // click reaches.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView = view;
    // One StudyClickListener per view, each given this binding and the fragment.
    view.setOnClickListener(new StudyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'onClick'");
    courseView = view;
    view.setOnClickListener(new StudyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'onClick'");
    liveView = view;
    view.setOnClickListener(new StudyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    mapView = view;
    view.setOnClickListener(new StudyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails the check above.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tab = null;
    target.pager = null;

    // Removing each listener drops the view's link back to this binding and the fragment, and then
    // the view is released.
    moreView.setOnClickListener(null);
    moreView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
