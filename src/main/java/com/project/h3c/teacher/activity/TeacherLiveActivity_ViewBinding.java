/*
 * Connects TeacherLiveActivity's four view fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. findRequiredViewAsType fails when an id is missing or
 * the view has a different type. unbind works once; a second call throws because the stored
 * activity is already null.
 */
package com.project.h3c.teacher.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.circles.R;

public class TeacherLiveActivity_ViewBinding implements Unbinder {
  public TeacherLiveActivity activity;

  @UiThread
  public TeacherLiveActivity_ViewBinding(TeacherLiveActivity activity) {
    // Uses the decor view as the root, so it finds views only after the activity's content view
    // has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeacherLiveActivity_ViewBinding(TeacherLiveActivity activity, View source) {
    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    activity.emptyView = Utils.findRequiredViewAsType(source, com.project.h3c.R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherLiveActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind reaches the null check above and throws.
    this.activity = null;

    activity.recyclerView = null;
    activity.ll_recycler = null;
    activity.refreshLayout = null;
    activity.emptyView = null;
  }
}
