/*
 * Binds the tab layout, pager and action-bar text view into the activity's fields, and nulls them
 * on unbind; a second unbind throws.
 */
package com.project.h3c.student.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.h3c.R;

public class StudentVideoActivity_ViewBinding implements Unbinder {
  public StudentVideoActivity target;

  @UiThread
  public StudentVideoActivity_ViewBinding(StudentVideoActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentVideoActivity_ViewBinding(StudentVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.txt_operatiion = Utils.findRequiredViewAsType(source, R.id.txt_actionbar_operation, "field 'txt_operatiion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentVideoActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.pager = null;
    target.txt_operatiion = null;
  }
}
