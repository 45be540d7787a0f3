/*
 * Looks up three required views under a root view, checks each one's type and assigns it straight
 * to an InterestActivity field. unbind sets those fields to null and refuses a second call.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.view.TagCloudLayout;
import com.project.mine.R;

/**
 * Binds InterestActivity's tag cloud, its empty view and the tag section.
 */
public class InterestActivity_ViewBinding implements Unbinder {
  public InterestActivity target;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    // Binds from the window's decor view, so the activity's layout has to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class.
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", TagCloudLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.ll_xingqu = Utils.findRequiredViewAsType(source, R.id.ll_xingqu, "field 'll_xingqu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind throws instead of running twice.
    this.target = null;

    target.rvTag = null;
    target.empty_view = null;
    target.ll_xingqu = null;
  }
}
