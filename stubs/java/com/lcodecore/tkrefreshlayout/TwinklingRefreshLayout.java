// Stand-in for TwinklingRefreshLayout (not served): called members only. A FrameLayout around its
// content child; startRefresh / startLoadMore show the header / bottom view and call the listener,
// and finishRefreshing / finishLoadmore hide the header / bottom view again. No drag gestures.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final OnAnimEndListener NO_END_ACTION = new OnAnimEndListener() {
        @Override
        public void onAnimEnd() {
        }
    };

    private RefreshListenerAdapter refreshListener;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private boolean enableRefresh = true;
    // startLoadMore does nothing while load-more is off; without gestures there is no overscroll.
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean refreshing;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (this.headerView != null) {
            removeView(this.headerView.getView());
        }
        this.headerView = headerView;
        if (headerView != null) {
            attachEdgeView(headerView.getView(), Gravity.TOP);
        }
    }

    public void setBottomView(IBottomView bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView.getView());
        }
        this.bottomView = bottomView;
        if (bottomView != null) {
            attachEdgeView(bottomView.getView(), Gravity.BOTTOM);
        }
    }

    private void attachEdgeView(View view, int gravity) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    /** Shows the header and calls onRefresh at once; does nothing while refresh is disabled or running. */
    public void startRefresh() {
        if (!enableRefresh || refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
            float height = headerView.getView().getHeight();
            headerView.startAnim(height, height);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Shows the bottom view and calls onLoadMore at once, as a pull-up past the end would. */
    public void startLoadMore() {
        if (!enableLoadmore) {
            return;
        }
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish(NO_END_ACTION);
            headerView.getView().setVisibility(GONE);
            headerView.reset();
        }
    }

    public void finishLoadmore() {
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.getView().setVisibility(GONE);
            bottomView.reset();
        }
    }

    /** Ends refresh and load-more alike. */
    public void closeHeaderOrFooter() {
        finishRefreshing();
        finishLoadmore();
    }
}
