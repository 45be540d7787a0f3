package com.project.base.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.project.base.R;

/**
 * 下拉刷新头部: one line of text that follows the pull ("下拉刷新" / "释放刷新" / "正在刷新...").
 */
public class SinaRefreshHeader extends FrameLayout implements IHeaderView {
    public TextView refreshTextView;

    public SinaRefreshHeader(Context context) {
        this(context, null);
    }

    public SinaRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshTextView = new TextView(context);
        refreshTextView.setGravity(Gravity.CENTER);
        refreshTextView.setTextColor(getResources().getColor(R.color.color_999));
        refreshTextView.setText("下拉刷新");
        addView(refreshTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        refreshTextView.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction < 1f) {
            refreshTextView.setText("下拉刷新");
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshTextView.setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        refreshTextView.setText("刷新完成");
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        refreshTextView.setText("下拉刷新");
    }
}
