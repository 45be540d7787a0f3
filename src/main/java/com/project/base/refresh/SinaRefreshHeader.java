package com.project.base.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * 下拉刷新头: the text above a list while it is pulled and refreshed.
 */
public class SinaRefreshHeader extends FrameLayout implements IHeaderView {
    public TextView refreshTextView;

    public SinaRefreshHeader(Context context) {
        super(context);
        refreshTextView = new TextView(context);
        refreshTextView.setGravity(Gravity.CENTER);
        refreshTextView.setPadding(0, 30, 0, 30);
        refreshTextView.setText("下拉刷新");
        addView(refreshTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
