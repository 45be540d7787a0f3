/*
 * The constructor assigns four of the fragment's views from the given root: the status text, the
 * empty view, the list and the refresh layout. unbind sets the same four fields back to null. Each
 * lookup throws if its ID is missing or its view has another type, naming the field, and unbind
 * needs the target still set, so a second call throws.
 */
package com.project.mine.student.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;

public class MineTeacherCourseLiveFragment_ViewBinding implements Unbinder {
  public MineTeacherCourseLiveFragment target;

  @UiThread
  public MineTeacherCourseLiveFragment_ViewBinding(MineTeacherCourseLiveFragment target, View source) {
    // The target is kept only until unbind, which reads and clears it before nulling the fields.
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeacherCourseLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
