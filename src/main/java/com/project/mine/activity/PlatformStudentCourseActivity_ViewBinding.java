/*
 * Binds PlatformStudentCourseActivity's three tabs, list and empty view from a root view into the
 * activity's fields. Each tab also gets a new PlatformStudentCourseClickListener, built with this
 * binding and the activity, and its raw View is kept so unbind() can remove the listener later.
 * Creating the binding with only the activity searches the whole window. unbind() may run once; a
 * second call throws.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.mine.R;

import app.mine.listener.PlatformStudentCourseClickListener;

public class PlatformStudentCourseActivity_ViewBinding implements Unbinder {
  public PlatformStudentCourseActivity target;

  public View viewAll;

  public View viewUnfinished;

  public View viewFinished;

  @UiThread
  public PlatformStudentCourseActivity_ViewBinding(PlatformStudentCourseActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformStudentCourseActivity_ViewBinding(PlatformStudentCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView; both put the field name in the message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new PlatformStudentCourseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_unfinished, "field 'tv_unfinished' and method 'onClick'");
    target.tv_unfinished = Utils.castView(view, R.id.tv_unfinished, "field 'tv_unfinished'", TextView.class);
    viewUnfinished = view;
    view.setOnClickListener(new PlatformStudentCourseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_finished, "field 'tv_finished' and method 'onClick'");
    target.tv_finished = Utils.castView(view, R.id.tv_finished, "field 'tv_finished'", TextView.class);
    viewFinished = view;
    view.setOnClickListener(new PlatformStudentCourseClickListener(this, target));
    // The list and the empty view use underscore ids, unlike their field names, and they get no
    // listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformStudentCourseActivity target = this.target;
    // The binding counts as already cleared once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_unfinished = null;
    target.tv_finished = null;
    target.recyclerView = null;
    target.emptyView = null;

    // The listeners are removed through the kept views, because the activity's tab fields are
    // already null at this point.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewUnfinished.setOnClickListener(null);
    viewUnfinished = null;
    viewFinished.setOnClickListener(null);
    viewFinished = null;
  }
}
