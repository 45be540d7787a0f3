/*
 * Holds an activity and finds six required views in a root view, storing them in the activity's
 * fields; unbind() later sets those fields back to null. Building it with only the activity
 * searches the activity's whole window. Creating the binding and calling unbind() once are the
 * only calls the class expects.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;

/**
 * Binds MineJobActivity's list, refresh layout, empty view and delete bar. No clicks are bound
 * here: EditableActivity wires the edit bar.
 */
public class MineJobActivity_ViewBinding implements Unbinder {
  public MineJobActivity target;

  @UiThread
  public MineJobActivity_ViewBinding(MineJobActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineJobActivity_ViewBinding(MineJobActivity target, View source) {
    // The activity is kept so that unbind() can reach the same fields later; unbind() also uses it
    // to tell whether it has already run.
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the root view or the view has another
    // type, and the quoted field name goes into the message, so a layout change shows up at
    // binding time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
    target.delete_count = Utils.findRequiredViewAsType(source, R.id.delete_count, "field 'delete_count'", TextView.class);
    target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineJobActivity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the views makes any later unbind() fail the check above.
    this.target = null;

    // These lines drop the activity's references to its views, so they cannot be reached through
    // the activity after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.ll_recycler = null;
    target.delete_count = null;
    target.delete_button = null;
  }
}
