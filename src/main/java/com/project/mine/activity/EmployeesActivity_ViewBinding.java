/*
 * Binds EmployeesActivity's five text views from a root view and attaches an
 * EmployeesClickListener to each one, keeping the views so that unbind can detach the listeners
 * later. The one-argument constructor binds from the activity window's decor view. unbind clears
 * the activity's fields and every listener, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.mine.R;

import app.mine.listener.EmployeesClickListener;

public class EmployeesActivity_ViewBinding implements Unbinder {
  public EmployeesActivity target;

  public View view_tv_company;

  public View view_tv_bumeng;

  public View view_tv_station;

  public View view_tv_region;

  public View view_tv_save;

  @UiThread
  public EmployeesActivity_ViewBinding(EmployeesActivity target) {
    // A required id that is absent makes findRequiredView throw, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeesActivity_ViewBinding(EmployeesActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method only for the error message shown if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onClick'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
    view_tv_company = view;
    // Each view gets its own listener instance, built from this binding and the activity.
    view.setOnClickListener(new EmployeesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_bumeng, "field 'tv_bumeng' and method 'onClick'");
    target.tv_bumeng = Utils.castView(view, R.id.tv_bumeng, "field 'tv_bumeng'", TextView.class);
    view_tv_bumeng = view;
    view.setOnClickListener(new EmployeesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_station, "field 'tv_station' and method 'onClick'");
    target.tv_station = Utils.castView(view, R.id.tv_station, "field 'tv_station'", TextView.class);
    view_tv_station = view;
    view.setOnClickListener(new EmployeesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'onClick'");
    target.tv_region = Utils.castView(view, R.id.tv_region, "field 'tv_region'", TextView.class);
    view_tv_region = view;
    view.setOnClickListener(new EmployeesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view_tv_save = view;
    view.setOnClickListener(new EmployeesClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tv_company = null;
    target.tv_bumeng = null;
    target.tv_station = null;
    target.tv_region = null;
    target.tv_save = null;

    // The listeners are detached through the saved views, because the activity's fields were just
    // set to null.
    view_tv_company.setOnClickListener(null);
    view_tv_company = null;
    view_tv_bumeng.setOnClickListener(null);
    view_tv_bumeng = null;
    view_tv_station.setOnClickListener(null);
    view_tv_station = null;
    view_tv_region.setOnClickListener(null);
    view_tv_region = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
  }
}
