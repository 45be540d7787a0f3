/*
 * Binds a MineEventFragment to the views under a given root view, and later releases them. The
 * constructor looks up each view by id and stores it in a field of the fragment. The top image
 * also gets a MineEventClickListener, which is given both this binding and the fragment. unbind()
 * nulls every one of those fields and detaches the click listener; it may run only once per
 * binding.
 */
package com.project.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.mine.R;

import app.mine.fragment.listener.MineEventClickListener;

public class MineEventFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  public MineEventFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  public View ivTopView;

  @UiThread
  public MineEventFragment_ViewBinding(MineEventFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent from the layout, and puts the
    // description string into that error.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onClick'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    // The listener receives both the binding and the fragment; unbind later replaces it with null.
    view.setOnClickListener(new MineEventClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.edit_layout = Utils.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
    target.select_all_button = Utils.findRequiredViewAsType(source, R.id.select_all_button, "field 'select_all_button'", TextView.class);
    target.delete_count = Utils.findRequiredViewAsType(source, R.id.delete_count, "field 'delete_count'", TextView.class);
    target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEventFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from this point on.
    this.target = null;

    target.iv_top = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.edit_layout = null;
    target.select_all_button = null;
    target.delete_count = null;
    target.delete_button = null;
    target.empty_view = null;
    target.ll_recycler = null;

    // Without this step the image view would still refer to the listener, and through it to the
    // binding and fragment, after unbind.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
