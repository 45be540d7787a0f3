/*
 * Looks up the news details screen's views by layout id inside a source view, casts each to its
 * expected type and stores it in a field of the activity. Three clickable views (tv_more, the send
 * button and iv_niming) are also kept by this binding, and each gets its own
 * NewsDetailsClickListener built from this binding and the activity. unbind() reverses this: it
 * nulls every view field it set, detaches the three listeners and drops the stored views. It may
 * run only once, and the constructor must run on the UI thread after the layout is in place,
 * because a missing id makes the lookup throw.
 */
package com.project.h3c.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.base.utils.ClearEditText;
import com.project.base.widgets.emotionkeyboardview.NoHorizontalScrollerViewPager;
import com.project.h3c.R;

import app.course.listeners.news.NewsDetailsClickListener;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind(), which then serves as the
     * marker that bindings are already cleared.
     */
    public NewsDetailsActivity target;
    /**
     * Clickable views are kept here as well as in the activity's fields, because unbind() nulls
     * those fields before it detaches the listeners and needs its own references.
     */
    public View tvMoreView;
    public View barBtnSendView;
    public View ivNimingView;

    @UiThread
    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
        // Searches from the window's decor view, so every id below must be inside the activity's
        // inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
        this.target = target;

        target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyc_pinglun, "field 'recyclerView'", RecyclerView.class);
        // The view is fetched as a plain View first and cast separately, because the uncast
        // reference is both stored and given a listener. The message names the field and the
        // method, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        tvMoreView = view;
        // Each clickable view gets a separate listener instance, all built from the same binding
        // and activity.
        view.setOnClickListener(new NewsDetailsClickListener(this, target));
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        //评价的输入框
        target.barEditText = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'barEditText'", ClearEditText.class);
        target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
        //评价的发送按钮
        view = Utils.findRequiredView(source, R.id.bar_btn_send, "field 'barBtnSend' and method 'onClick'");
        target.barBtnSend = Utils.castView(view, R.id.bar_btn_send, "field 'barBtnSend'", Button.class);
        barBtnSendView = view;
        view.setOnClickListener(new NewsDetailsClickListener(this, target));
        target.vpEmotionviewLayout = Utils.findRequiredViewAsType(source, R.id.vp_emotionview_layout, "field 'vpEmotionviewLayout'", NoHorizontalScrollerViewPager.class);
        target.llEmotionLayout = Utils.findRequiredViewAsType(source, R.id.ll_emotion_layout, "field 'llEmotionLayout'", LinearLayout.class);
        target.ll_rv = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'll_rv'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
        target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
        target.ll_webView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'll_webView'", LinearLayout.class);
        // Third and last clickable view; the same listener type is attached, so that listener must
        // tell the views apart itself.
        view = Utils.findRequiredView(source, R.id.iv_niming, "field 'iv_niming' and method 'onClick'");
        target.iv_niming = Utils.castView(view, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
        ivNimingView = view;
        view.setOnClickListener(new NewsDetailsClickListener(this, target));
        target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailsActivity target = this.target;
        // A second unbind() on the same binding fails here, because the first one already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked spent before any field is touched, while the local copy is still
        // used to clear the activity.
        this.target = null;
        target.itemTvTitle = null;
        target.tvSource = null;
        target.recyclerView = null;
        target.tv_more = null;
        target.ll_content = null;
        target.scroll_view = null;
        target.barEditText = null;
        target.emotionButton = null;
        target.barBtnSend = null;
        target.vpEmotionviewLayout = null;
        target.llEmotionLayout = null;
        target.ll_rv = null;
        target.ll_empty = null;
        target.ll_pinglun = null;
        target.video_fullView = null;
        target.ll_webView = null;
        target.iv_niming = null;
        target.ll_input = null;
        target.ll_web = null;

        // Listeners are removed through the stored views, since the activity fields pointing at
        // them were nulled just above.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        barBtnSendView.setOnClickListener(null);
        barBtnSendView = null;
        ivNimingView.setOnClickListener(null);
        ivNimingView = null;
    }
}
