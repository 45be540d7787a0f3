/*
 * Fills TopicFragment's view fields from the inflated layout and gives each of the three entries
 * its own TopicFragmentClickDelegate. It keeps the clickable views so that unbind can clear their
 * listeners and null every field, after which this binder cannot be used again.
 */
package com.project.circles.topic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.circles.R;

import topic.fragment.callbacks.TopicFragmentClickDelegate;

/**
 * Binds the topic tab's pager and tabs, and routes taps on its three entries to onClick.
 */
public class TopicFragment_ViewBinding implements Unbinder {
  public TopicFragment target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  public View findView;
  public View attentionView;
  public View releaseView;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is missing or the view has the wrong type,
    // naming the field in the message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onClick'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    findView = view;
    view.setOnClickListener(new TopicFragmentClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.tv_attention_topic, "field 'tvAttentionTopic' and method 'onClick'");
    target.tvAttentionTopic = Utils.castView(view, R.id.tv_attention_topic, "field 'tvAttentionTopic'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new TopicFragmentClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new TopicFragmentClickDelegate(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.tvFind = null;
    target.tvAttentionTopic = null;
    target.tvRelease = null;

    // Listeners are detached so the views stop calling into the fragment after unbind.
    findView.setOnClickListener(null);
    findView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
