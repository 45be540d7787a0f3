/*
 * Finds each view of the search screen by layout id under a source view, casts it and stores it in
 * a SearchActivity field. The back icon, search text and clear-history icon also have their views
 * kept here and each gets its own SearchClickListener built from this binding and the activity.
 * unbind() nulls all thirteen view fields, detaches those three listeners and drops the stored
 * views. It may be called only once, and construction must happen on the UI thread once the layout
 * is inflated, since a missing id throws.
 */
package com.project.h3c.activity.search;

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
import com.project.base.utils.ClearEditText;
import com.project.base.view.TagCloudLayout;
import com.project.h3c.R;

import app.search.listener.SearchClickListener;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(), which is how a repeated unbind() is detected.
     */
    public SearchActivity target;

    /**
     * Stored views let unbind() detach listeners after the activity's matching fields are cleared.
     */
    public View ivFinView;
    public View ivClearHistoryView;
    public View tvSearchView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the decor view as the search root, so all ids must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Fetched uncast first because the same view is stored and given a listener; the message
        // names field and method for a missing-id error.
        View view = Utils.findRequiredView(source, R.id.iv_fin, "field 'ivFin' and method 'onClick'");
        target.ivFin = Utils.castView(view, R.id.iv_fin, "field 'ivFin'", ImageView.class);
        ivFinView = view;
        // Each of the three clickable views gets its own listener instance built from this binding
        // and the activity.
        view.setOnClickListener(new SearchClickListener(this, target));
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.llSerch = Utils.findRequiredViewAsType(source, R.id.ll_serch, "field 'llSerch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onClick'");
        target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
        ivClearHistoryView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        // The remaining views only need a typed lookup; they get no listener and are not stored
        // here.
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", TagCloudLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        target.ll_actionbar = Utils.findRequiredViewAsType(source,R.id.ll_actionbar,"field 'll_actionbar'", LinearLayout.class);
        target.recyc_hot = Utils.findRequiredViewAsType(source,R.id.recyc_hot,"field 'recyc_hot'",RecyclerView.class);
        target.tab = Utils.findRequiredViewAsType(source,R.id.tab,"field 'tab'",XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,R.id.view_pager,"field 'viewPager'",ViewPager.class);
        target.ll_scroll=Utils.findRequiredViewAsType(source,R.id.ll_scroll,"field 'll_scroll'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Throws on a second call because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFin = null;
        target.etSearch = null;
        target.llSerch = null;
        target.tvSearch = null;
        target.ivClearHistory = null;
        target.rvTag = null;
        target.tvEmpty = null;
        target.llResult=null;
        target.ll_actionbar=null;
        target.recyc_hot=null;
        target.tab=null;
        target.viewPager=null;
        target.ll_scroll=null;

        // Listeners are detached through the saved views, since the activity's own references were
        // just set to null.
        ivFinView.setOnClickListener(null);
        ivFinView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivClearHistoryView.setOnClickListener(null);
        ivClearHistoryView = null;
    }
}
