/*
 * A ScrollView in which the child's top padding is a pull zone, kept scrolled out of sight and
 * shown only when the user pulls down. The first layout with a child posts
 * OverScrollPaddingRunnable once, later size changes post OverScrollResetRunnable, and a release
 * inside the zone starts the shared Scroller and posts OverScrollFlingRunnable; getScroller
 * exposes that Scroller.
 */
package com.project.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Scroller;

import app.ui.popup.OverScrollFlingRunnable;
import app.ui.popup.OverScrollPaddingRunnable;
import app.ui.popup.OverScrollResetRunnable;

/**
 * 可越界下拉的滚动视图: 内容的顶部内边距是越界区, 平时滚过它不显示; 下拉露出后松手弹回.
 */
public class OverScrollView extends ScrollView {
    /**
     * The single direct child, captured in onFinishInflate; it stays null when there is no child,
     * because onFinishInflate runs only for views inflated from XML.
     */
    public View contentView;
    public Scroller scroller;
    /**
     * Makes sure the padding runnable is posted only once, on the first layout that has a child.
     */
    public boolean positioned;

    public OverScrollView(Context context) {
        this(context, null);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // The platform edge glow is turned off, so pulling past the top only shows the padding
        // zone.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public static Scroller getScroller(OverScrollView view) {
        return view.scroller;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!positioned && contentView != null) {
            positioned = true;
            // Posted rather than run, so it executes after the current layout pass has finished.
            post(new OverScrollPaddingRunnable(this));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh 0 marks the first sizing, which the onLayout path covers; only later size changes
        // post the reset.
        if (contentView != null && oldh != 0) {
            post(new OverScrollResetRunnable(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ScrollView handles the event, fling included, before the release is checked.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (contentView != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            int top = contentView.getPaddingTop();
            // A scroll position above the padding edge means part of the zone is showing; with
            // padding 200 and scrollY 50, the view scrolls down 150 px over 300 ms.
            if (getScrollY() < top) {
                // 露出了越界区: 弹回到越界区下沿
                scroller.startScroll(0, getScrollY(), 0, top - getScrollY(), 300);
                // Scroller only computes positions over time; the posted runnable is what moves
                // the view.
                post(new OverScrollFlingRunnable(this));
            }
        }
        return handled;
    }
}
