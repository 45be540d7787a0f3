/*
 * Binds the layout's views into CollectionLiveFragment's public fields in the constructor and
 * releases them in unbind. Each lookup searches the source view by id, and ButterKnife's Utils
 * throws if a required view is missing or has the wrong type. unbind may run only once.
 */
package com.project.mine.student.fragment;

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

public class CollectionLiveFragment_ViewBinding implements Unbinder {
    public CollectionLiveFragment target;

    @UiThread
    public CollectionLiveFragment_ViewBinding(CollectionLiveFragment target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when a view is missing or has
        // the wrong type.
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        // edit_layout is declared as a plain View, so it needs no type check.
        target.edit_layout = Utils.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
        target.select_all_button = Utils.findRequiredViewAsType(source, R.id.select_all_button, "field 'select_all_button'", TextView.class);
        target.delete_count = Utils.findRequiredViewAsType(source, R.id.delete_count, "field 'delete_count'", TextView.class);
        target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", LinearLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
        target.ll_recycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'll_recycler'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionLiveFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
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
    }
}
