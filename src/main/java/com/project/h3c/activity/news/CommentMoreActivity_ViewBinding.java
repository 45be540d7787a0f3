/*
 * Looks up two views by id under a root view and casts them into CommentMoreActivity's fields; a
 * missing id or wrong type throws IllegalStateException at once.
 */
package com.project.h3c.activity.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.h3c.R;

/**
 * Binds the refresh layout and the comment list of CommentMoreActivity's layout; unbind clears
 * them.
 */
public class CommentMoreActivity_ViewBinding implements Unbinder {
    public CommentMoreActivity target;

    @UiThread
    public CommentMoreActivity_ViewBinding(CommentMoreActivity target) {
        // The window's decor view is the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentMoreActivity_ViewBinding(CommentMoreActivity target, View source) {
        this.target = target;
        // The first failing lookup throws, so recyclerView is bound only if refreshLayout was
        // found.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentMoreActivity target = this.target;
        // Because target is cleared on the first call, unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
