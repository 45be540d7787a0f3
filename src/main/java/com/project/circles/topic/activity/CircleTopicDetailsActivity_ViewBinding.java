/*
 * Binds CircleTopicDetailsActivity's view fields to views found by id under a root, and routes
 * clicks on the follow, release, edit and delete views to its onClick. Each lookup throws when a
 * view is missing or of another type, so the layout must hold every listed id. The four clickable
 * views are also kept in fields, so unbind can remove their listeners after clearing the
 * activity's references.
 */
package com.project.circles.topic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.widgets.expendtext.SpannableFoldTextView;
import com.project.circles.R;

public class CircleTopicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public CircleTopicDetailsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the activity's own field is simply
   * nulled.
   */
  public View viewTvAttention;

  public View viewIvRelease;

  public View viewIvEdit;

  public View viewIvDelete;

  @UiThread
  public CircleTopicDetailsActivity_ViewBinding(CircleTopicDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTopicDetailsActivity_ViewBinding(CircleTopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTiezi = Utils.findRequiredViewAsType(source, R.id.tv_tiezi, "field 'tvTiezi'", TextView.class);
    // Found as a plain View first, so the same instance serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has reset,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.rvGridImg = Utils.findRequiredViewAsType(source, R.id.rv_grid_img, "field 'rvGridImg'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'iv_release' and method 'onClick'");
    target.iv_release = Utils.castView(view, R.id.iv_release, "field 'iv_release'", ImageView.class);
    viewIvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_my_start = Utils.findRequiredViewAsType(source, R.id.tv_my_start, "field 'tv_my_start'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_edit_deleted = Utils.findRequiredViewAsType(source, R.id.ll_edit_deleted, "field 'll_edit_deleted'", LinearLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTopicDetailsActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be freed; any use of them after unbind meets
    // null.
    target.tvCount = null;
    target.tvTiezi = null;
    target.tvAttention = null;
    target.ivImg = null;
    target.tvPeopleName = null;
    target.tvContent = null;
    target.rvGridImg = null;
    target.tab = null;
    target.viewPager = null;
    target.iv_release = null;
    target.tv_my_start = null;
    target.iv_edit = null;
    target.iv_delete = null;
    target.ll_edit_deleted = null;
    target.ll_parent = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewIvRelease.setOnClickListener(null);
    viewIvRelease = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
