/*
 * A ScrollView that pins a copy of the last view tagged "sticky" to the top once that view has
 * scrolled past it, and pushes the copy up as the next tagged view arrives. Every layout rescans
 * the child tree into stickyViews, and both layout and scrolling recompute currentStickyView and
 * stickyOffset through updateStickyView. dispatchDraw then draws the chosen view a second time at
 * the visible top over the normal content, while the real view stays in place. A
 * StickyRedrawRunnable is posted on attach and removed on detach.
 */
package com.project.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import app.ui.popup.StickyRedrawRunnable;

/**
 * 带吸顶的滚动视图: 标了 tag "sticky" 的子视图滚到顶部后停在顶部, 下一个吸顶视图上来时把它顶走.
 */
public class StickyScrollViewList extends ScrollView {
    public static final String STICKY_TAG = "sticky";

    /**
     * Tagged views in depth-first tree order, rebuilt on every layout; updateStickyView treats
     * this order as top-to-bottom order.
     */
    public final List<View> stickyViews = new ArrayList<>();
    public View currentStickyView;
    /**
     * Zero or negative: how far the pinned copy is pushed up by the next tagged view.
     */
    public float stickyOffset;
    public StickyRedrawRunnable redrawRunnable;

    public StickyScrollViewList(Context context) {
        this(context, null);
    }

    public StickyScrollViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static View getStickyView(StickyScrollViewList list) {
        return list.currentStickyView;
    }

    public static float getStickyOffset(StickyScrollViewList list) {
        return list.stickyOffset;
    }

    /** 视图在本列表内容里的左边 */
    public static int getLeftOf(StickyScrollViewList list, View view) {
        int left = view.getLeft();
        // Adds each ancestor's offset up to, but not including, this list, giving a position in
        // scroll content coordinates; a view at top 20 inside a container at top 300 gives 320.
        for (View v = parentOf(view); v != null && v != list; v = parentOf(v)) {
            left += v.getLeft();
        }
        return left;
    }

    /** 视图在本列表内容里的上边 */
    public static int getTopOf(StickyScrollViewList list, View view) {
        int top = view.getTop();
        for (View v = parentOf(view); v != null && v != list; v = parentOf(v)) {
            top += v.getTop();
        }
        return top;
    }

    public static int getRightOf(StickyScrollViewList list, View view) {
        return getLeftOf(list, view) + view.getWidth();
    }

    /**
     * Null when the parent is not a View, which ends the loops above at the top of the hierarchy.
     */
    private static View parentOf(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Clearing before the rescan drops views that were removed since the last layout.
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickyView();
    }

    private void findStickyViews(View view) {
        // A tagged view's own children are not searched, so a tagged view inside another tagged
        // view is never found.
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyView();
    }

    /** 当前吸顶的是最后一个已滚过顶部的; 下一个离顶部不足一个高度时往上顶. */
    public void updateStickyView() {
        View sticky = null;
        View next = null;
        for (View view : stickyViews) {
            // The scan stops at the first tagged view still below the top, which depends on
            // stickyViews being in top-to-bottom order.
            if (getTopOf(this, view) <= getScrollY()) {
                sticky = view;
            } else {
                next = view;
                break;
            }
        }
        // Null when no tagged view has reached the top, and then nothing is pinned.
        currentStickyView = sticky;
        stickyOffset = 0;
        if (sticky != null && next != null) {
            // With a pinned view 100 px tall and the next tagged view 60 px below the top, the
            // offset is 60 - 100 = -40, so the copy is drawn 40 px higher; at 100 px or more away
            // it is 0.
            stickyOffset = Math.min(0, getTopOf(this, next) - getScrollY() - sticky.getHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        redrawRunnable = new StickyRedrawRunnable(this);
        // Removed in onDetachedFromWindow, so it does not run after the view leaves the window.
        post(redrawRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(redrawRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the pinned copy on top of the scrolled content.
        super.dispatchDraw(canvas);
        if (currentStickyView != null) {
            canvas.save();
            // The canvas here is in content coordinates, so adding getScrollY puts the copy at the
            // visible top.
            canvas.translate(getLeftOf(this, currentStickyView), getScrollY() + stickyOffset);
            // draw paints the view at the canvas origin, not at its own left and top, which is why
            // the translate above is needed.
            currentStickyView.draw(canvas);
            canvas.restore();
        }
    }
}
