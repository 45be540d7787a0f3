/*
 * Looks up the fragment's recycler view, refresh layout and constraint layout in the given root
 * when constructed. unbind sets those fields back to null, so the fragment no longer holds the
 * views. A missing view, or one of another type, makes the constructor throw with the field's name
 * in the message.
 */
package com.project.mine.student.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;

public class MineStudentFragment_ViewBinding implements Unbinder {
  public MineStudentFragment target;

  @UiThread
  public MineStudentFragment_ViewBinding(MineStudentFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.constraint_layout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraint_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStudentFragment target = this.target;
    // The target is dropped on the first unbind, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refreshLayout = null;
    target.constraint_layout = null;
  }
}
