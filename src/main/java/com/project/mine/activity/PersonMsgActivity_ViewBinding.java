/*
 * Finds PersonMsgActivity's six required views in a root view and stores them in the activity's
 * fields. The five clickable ones also get a new PersonMsgClickListener, made with this binding
 * and the activity. Their raw View references are kept in the view_ fields, so unbind() can remove
 * the listeners after nulling the activity's fields. Creating the binding with only the activity
 * searches the whole window, and unbind() may be called only once.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.mine.R;

import app.mine.listener.PersonMsgClickListener;

public class PersonMsgActivity_ViewBinding implements Unbinder {
  public PersonMsgActivity target;

  /**
   * These raw references stay valid after the activity's fields are nulled, which lets unbind()
   * remove the listeners at the end.
   */
  public View view_iv_header;

  public View view_tv_tags;

  public View view_tv_station;

  public View view_tv_employee;

  public View view_tv_save;

  @UiThread
  public PersonMsgActivity_ViewBinding(PersonMsgActivity target) {
    // The lookups run against the decor view, so the activity's content view has to be set before
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMsgActivity_ViewBinding(PersonMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks the type, and the field
    // name is passed in for the error message.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    view_iv_header = view;
    // Each clickable view gets its own listener instance, built from this binding and the
    // activity.
    view.setOnClickListener(new PersonMsgClickListener(this, target));
    // ed_name gets no listener, so it has no view_ field either.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tags, "field 'tv_tags' and method 'onClick'");
    target.tv_tags = Utils.castView(view, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    view_tv_tags = view;
    view.setOnClickListener(new PersonMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_station, "field 'tv_station' and method 'onClick'");
    target.tv_station = Utils.castView(view, R.id.tv_station, "field 'tv_station'", TextView.class);
    view_tv_station = view;
    view.setOnClickListener(new PersonMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_employee, "field 'tv_employee' and method 'onClick'");
    target.tv_employee = Utils.castView(view, R.id.tv_employee, "field 'tv_employee'", TextView.class);
    view_tv_employee = view;
    view.setOnClickListener(new PersonMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view_tv_save = view;
    view.setOnClickListener(new PersonMsgClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMsgActivity target = this.target;
    // A repeated unbind() throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.ed_name = null;
    target.tv_tags = null;
    target.tv_station = null;
    target.tv_employee = null;
    target.tv_save = null;

    // The listeners are removed through the kept references, because the activity's fields were
    // already nulled above.
    view_iv_header.setOnClickListener(null);
    view_iv_header = null;
    view_tv_tags.setOnClickListener(null);
    view_tv_tags = null;
    view_tv_station.setOnClickListener(null);
    view_tv_station = null;
    view_tv_employee.setOnClickListener(null);
    view_tv_employee = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
  }
}
