/*
 * Wires CircleSearchActivity's views: each is looked up by id under source, cast and assigned to
 * the activity's public fields. The search, clear-history and cancel views each get a
 * SearchClickListener built from this binding and the activity. Those three views are kept in
 * view1 to view3 so unbind can detach their listeners; unbind also nulls every field it set.
 */
package com.project.circles.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.circles.R;

import app.circles.search.listener.SearchClickListener;

/**
 * Binds the search views; search, clearing the history and cancel forward to onClick.
 */
public class CircleSearchActivity_ViewBinding implements Unbinder {
  public CircleSearchActivity target;

  public View view1;
  public View view2;
  public View view3;

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target) {
    // Without a given root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchActivity_ViewBinding(final CircleSearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the given field description when the id is not in the layout.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.gridHistory = Utils.findRequiredViewAsType(source, R.id.grid_history, "field 'gridHistory'", GridView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view1 = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onClick'");
    target.ivClearHistory = view;
    view2 = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    // tv_cancel has no field in the activity; it is only found so it can receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llHistory = null;
    target.gridHistory = null;
    target.llResult = null;
    target.tab = null;
    target.viewPager = null;
    target.tvSearch = null;
    target.ivClearHistory = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
