/*
 * Fills the release activity's text box, photo grid and anonymous icon from a root view. Taps on
 * the add-photo banner and the anonymous row go to DynamicReleaseClickListener instances. unbind
 * reverses this once: it nulls the fields and removes both listeners.
 */
package com.project.circles.dynamic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.circles.R;

import app.circles.dynamic.callback.DynamicReleaseClickListener;

/**
 * Binds the release views; adding a picture and the anonymous switch forward to onClick.
 */
public class DynamicReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees that and throws.
   */
  public DynamicReleaseActivity target;

  /**
   * view1 is the add-photo banner and view2 the anonymous row, kept only so unbind can remove
   * their listeners.
   */
  public View view1;
  public View view2;

  @UiThread
  public DynamicReleaseActivity_ViewBinding(DynamicReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicReleaseActivity_ViewBinding(final DynamicReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.edittext_content = Utils.findRequiredViewAsType(source, R.id.edittext_content, "field 'edittext_content'", EditText.class);
    target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    target.icon_niming = Utils.findRequiredViewAsType(source, R.id.icon_niming, "field 'icon_niming'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_banner, "field 'ivAddBanner' and method 'onClick'");
    target.ivAddBanner = Utils.castView(view, R.id.iv_add_banner, "field 'ivAddBanner'", ImageView.class);
    view1 = view;
    // Each clickable view gets its own listener built from this binding and the target.
    view.setOnClickListener(new DynamicReleaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_niming, "field 'llNiming' and method 'onClick'");
    target.llNiming = Utils.castView(view, R.id.ll_niming, "field 'llNiming'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DynamicReleaseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicReleaseActivity target = this.target;
    // The target is cleared before the fields, so even a half-finished unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext_content = null;
    target.rvRecycler = null;
    target.icon_niming = null;
    target.ivAddBanner = null;
    target.llNiming = null;

    // Assumes the constructor completed; view1 and view2 are set nowhere else.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
