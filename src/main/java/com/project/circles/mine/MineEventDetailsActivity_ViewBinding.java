/*
 * Wires MineEventDetailsActivity's fields to views in its layout and hooks the edit and delete
 * icons to click listeners, then undoes all of it in unbind. The one-argument constructor searches
 * the activity's decor view, and the two-argument one does the lookups. Those lookups fail through
 * Butter Knife's findRequired helpers when a view is missing or has the wrong type. The edit and
 * delete views are kept in fields so that unbind can detach their listeners.
 */
package com.project.circles.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import circles.mine.callback.EventDetailsClickListener;

public class MineEventDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null value marks this binding as already released.
     */
    public MineEventDetailsActivity target;

    public View editView;
    public View deleteView;

    @UiThread
    public MineEventDetailsActivity_ViewBinding(MineEventDetailsActivity target) {
        // Lookups start at the window's decor view, so the activity's content view has to be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineEventDetailsActivity_ViewBinding(final MineEventDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.ivimg, "field 'ivTeacher'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tvPinglunCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
        // The edit icon is found as a plain View first, so the one reference can be cast into the
        // field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
        target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
        editView = view;
        // Each clickable view gets its own EventDetailsClickListener, built with this binding and
        // the activity.
        view.setOnClickListener(new EventDetailsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        deleteView =view;
        view.setOnClickListener(new EventDetailsClickListener(this, target));
        target.ll_edit_deleted = Utils.findRequiredViewAsType(source, R.id.ll_edit_deleted, "field 'll_edit_deleted'", LinearLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineEventDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is read into a local and the field is cleared before the activity's view
        // fields are nulled.
        this.target = null;

        target.ivTeacher = null;
        target.tvNick = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvPinglunCount = null;
        target.recyclerView = null;
        target.iv_edit = null;
        target.iv_delete = null;
        target.ll_edit_deleted = null;
        target.ll_parent = null;
        target.tv_state = null;

        // Detaching drops the views' references to the EventDetailsClickListener objects that were
        // built in the constructor.
        editView.setOnClickListener(null);
        editView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
