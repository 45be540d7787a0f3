/*
 * Supplies the pull-to-refresh header: one centred text view whose wording the refresh layout
 * drives through its callbacks, from pulling to refreshing, finishing and reset. No state is kept
 * beyond the text itself.
 */
package com.project.base.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * 下拉刷新头: 一行文字提示下拉、释放、刷新中.
 */
public class SinaRefreshHeader extends FrameLayout implements IHeaderView {

    public TextView refreshTextView;

    public SinaRefreshHeader(Context context) {
        this(context, null);
    }

    public SinaRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshTextView = new TextView(context);
        refreshTextView.setText("下拉刷新");
        refreshTextView.setGravity(Gravity.CENTER);
        addView(refreshTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Below 1 the text asks to keep pulling, and at 1 or more it says release; e.g. 0.6 shows
        // 下拉刷新 and 1.2 shows 释放刷新.
        refreshTextView.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshTextView.setText("正在刷新");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        refreshTextView.setText("刷新完成");
        // Reports the end at once, with no animation, so the layout can go on closing the header.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        // Restores the starting text for the next pull.
        refreshTextView.setText("下拉刷新");
    }
}
