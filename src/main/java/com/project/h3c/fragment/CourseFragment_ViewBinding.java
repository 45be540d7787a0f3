/*
 * Binds CourseFragment's views from a given root view. The constructor looks up the refresh
 * layout, the list and the search bar, and it fails at once if any of those ids is missing. unbind
 * then undoes all of it exactly once.
 */
package com.project.h3c.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.R;

import app.h3c.fragment.support.CourseClickListener;

/**
 * Butter Knife binder for CourseFragment: the list, its refresh layout and the search bar, whose
 * clicks go to fragment.onClick.
 */
public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment target;

  public View searchView;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_serch, "method 'onClick'");
    // Kept so that unbind can take the click listener off this same view.
    searchView = view;
    view.setOnClickListener(new CourseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds null and throws instead of running
    // again.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
