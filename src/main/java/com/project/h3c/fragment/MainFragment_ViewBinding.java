/*
 * Connects MainFragment's view fields and click handling to a layout that has already been
 * inflated. The constructor looks up each required view under the supplied root and stores a typed
 * reference straight into the fragment's fields. It also attaches debounced click listeners that
 * all forward to the one fragment.onClick(View), so the fragment must branch on the clicked view's
 * id. Views that carry a listener are also kept in this object so unbind() can detach them later.
 * unbind() may run only once: it clears the fragment's fields and the listeners, and a second call
 * throws IllegalStateException.
 */
package com.project.h3c.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.R;
import com.zhouwei.mzbanner.MZBannerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); a null here is how unbind() detects a repeated
   * call.
   */
  public MainFragment fragment;

  /**
   * Holds a view that received a click listener so unbind() can remove that listener after the
   * fragment's own field has been cleared; the other six View fields below follow the same rule,
   * one per clickable view.
   */
  public View llMoreView;

  public View circleButtonView;

  public View llMoreCourseView;

  public View llMoreHuodongView;

  public View llCourseRefreshView;

  public View llMoreZhiboView;

  public View searchView;

  /**
   * Must run on the main thread because it calls setOnClickListener on views. If an id is missing
   * from source, findRequiredView throws IllegalStateException naming the field given in the
   * description string. A view of the wrong class makes the cast step fail the same way, so the
   * layout and these ids must stay in step.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment fragment, View source) {
    this.fragment = fragment;

    // Scratch variable reused for each clickable view: the view is looked up untyped, cast into
    // the fragment field, kept in the matching View field, and then given its listener.
    View view;
    fragment.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    fragment.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    fragment.imgBarSearch = Utils.findRequiredViewAsType(source, R.id.img_bar_search, "field 'imgBarSearch'", ImageView.class);
    fragment.rvicon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvicon'", RecyclerView.class);
    fragment.rvCourseRecommend = Utils.findRequiredViewAsType(source, R.id.rv_course_recommend, "field 'rvCourseRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    fragment.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself. It
    // then calls doClick, which passes the tapped view on so fragment.onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.rvCourseNews = Utils.findRequiredViewAsType(source, R.id.rv_course_news, "field 'rvCourseNews'", RecyclerView.class);
    fragment.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.circle_button, "field 'circle_button' and method 'onClick'");
    fragment.circle_button = Utils.castView(view, R.id.circle_button, "field 'circle_button'", ImageView.class);
    circleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_course, "field 'll_more_course' and method 'onClick'");
    fragment.ll_more_course = Utils.castView(view, R.id.ll_more_course, "field 'll_more_course'", LinearLayout.class);
    llMoreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_huodong, "field 'll_more_huodong' and method 'onClick'");
    fragment.ll_more_huodong = Utils.castView(view, R.id.ll_more_huodong, "field 'll_more_huodong'", LinearLayout.class);
    llMoreHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.rv_course_refresh = Utils.findRequiredViewAsType(source, R.id.rv_course_refresh, "field 'rv_course_refresh'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_refresh, "field 'll_course_refresh' and method 'onClick'");
    fragment.ll_course_refresh = Utils.castView(view, R.id.ll_course_refresh, "field 'll_course_refresh'", LinearLayout.class);
    llCourseRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_zhibo, "field 'll_more_zhibo' and method 'onClick'");
    fragment.ll_more_zhibo = Utils.castView(view, R.id.ll_more_zhibo, "field 'll_more_zhibo'", LinearLayout.class);
    llMoreZhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.rv_zhibo = Utils.findRequiredViewAsType(source, R.id.rv_zhibo, "field 'rv_zhibo'", RecyclerView.class);
    fragment.rv_activities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
    // ll_serch is bound only for its click: MainFragment gets no field for it, so searchView is
    // the only reference held.
    view = Utils.findRequiredView(source, R.id.ll_serch, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  /**
   * The annotation requires any overriding subclass to call super.unbind().
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment fragment = this.fragment;
    // Guards against a second unbind; without it the setOnClickListener(null) calls below would
    // run on fields that are already null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the teardown so any later unbind() call fails at the check above.
    this.fragment = null;

    // Dropping the fragment's view references lets the view hierarchy be released while the
    // fragment object lives on.
    fragment.scroll_view = null;
    fragment.bannerView = null;
    fragment.imgBarSearch = null;
    fragment.rvicon = null;
    fragment.rvCourseRecommend = null;
    fragment.llMore = null;
    fragment.rvCourseNews = null;
    fragment.indicator = null;
    fragment.refreshLayout = null;
    fragment.circle_button = null;
    fragment.ll_more_course = null;
    fragment.tv_end = null;
    fragment.ll_more_huodong = null;
    fragment.rv_course_refresh = null;
    fragment.ll_course_refresh = null;
    fragment.ll_more_zhibo = null;
    fragment.rv_zhibo = null;
    fragment.rv_activities = null;

    // Listeners are removed through the saved views rather than the fragment fields, which are
    // already null at this point; each listener is removed before its reference is cleared.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    circleButtonView.setOnClickListener(null);
    circleButtonView = null;
    llMoreCourseView.setOnClickListener(null);
    llMoreCourseView = null;
    llMoreHuodongView.setOnClickListener(null);
    llMoreHuodongView = null;
    llCourseRefreshView.setOnClickListener(null);
    llCourseRefreshView = null;
    llMoreZhiboView.setOnClickListener(null);
    llMoreZhiboView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
