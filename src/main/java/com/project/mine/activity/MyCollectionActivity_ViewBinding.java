/*
 * Finds three required views in a root view and stores them in MyCollectionActivity's fields;
 * unbind() sets those fields back to null. Creating the binding with only the activity searches
 * the whole window. unbind() may be called only once.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.mine.R;

/**
 * Binds MyCollectionActivity's manage button, tab strip and pager. No clicks are bound here: the
 * activity sets its own listeners.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  public MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    // The activity is kept for unbind(), and its being null is how unbind() detects that it
    // already ran.
    this.target = target;

    // Each lookup throws if the id is missing from the root view or the view has another type,
    // naming the field in the error.
    target.txt_operatiion = Utils.findRequiredViewAsType(source, R.id.txt_operatiion, "field 'txt_operatiion'", TextView.class);
    target.tab_highTeacher = Utils.findRequiredViewAsType(source, R.id.tab_highTeacher, "field 'tab_highTeacher'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a repeated unbind() fail the check above.
    this.target = null;

    // Only the activity's fields are nulled here, because this binding sets no listeners.
    target.txt_operatiion = null;
    target.tab_highTeacher = null;
    target.viewPager = null;
  }
}
