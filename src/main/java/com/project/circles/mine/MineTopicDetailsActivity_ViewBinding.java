/*
 * Binds MineTopicDetailsActivity's fields, including its tab bar and pager, to views in its layout
 * and attaches click listeners to the edit and delete icons. unbind reverses this. The
 * one-argument constructor starts the lookups from the activity's decor view, and the Butter Knife
 * findRequired helpers fail when a view is missing or has the wrong type. The two clickable views
 * are kept in fields so that unbind can remove their listeners.
 */
package com.project.circles.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.circles.R;
import circles.mine.callback.TopicDetailsClickListener;

public class MineTopicDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and that null is what marks this binding as already released.
     */
    public MineTopicDetailsActivity target;

    public View editView;
    public View deleteView;

    @UiThread
    public MineTopicDetailsActivity_ViewBinding(MineTopicDetailsActivity target) {
        // Searching from the decor view needs the activity's layout to be set before this binding
        // is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTopicDetailsActivity_ViewBinding(final MineTopicDetailsActivity target, View source) {
        this.target = target;
        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvGridImg = Utils.findRequiredViewAsType(source, R.id.rv_grid_img, "field 'rvGridImg'", RecyclerView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Found as a plain View first, so one reference serves the cast field, the stored editView
        // and the listener.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onClick'");
        target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
        editView = view;
        // Each icon gets a separate TopicDetailsClickListener built with this binding and the
        // activity.
        view.setOnClickListener(new TopicDetailsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new TopicDetailsClickListener(this, target));
        target.ll_edit_deleted = Utils.findRequiredViewAsType(source, R.id.ll_edit_deleted, "field 'll_edit_deleted'", LinearLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTopicDetailsActivity target = this.target;
        // Calling unbind twice throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, and the local copy is used to null the activity's view
        // fields.
        this.target = null;

        target.ivImg = null;
        target.tvPeopleName = null;
        target.tvContent = null;
        target.rvGridImg = null;
        target.tab = null;
        target.viewPager = null;
        target.iv_edit = null;
        target.iv_delete = null;
        target.ll_edit_deleted = null;
        target.ll_parent = null;
        target.tv_state = null;

        // Removing the listeners drops the views' references to the TopicDetailsClickListener
        // objects made in the constructor.
        editView.setOnClickListener(null);
        editView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
