package com.project.base.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * 下拉刷新头部: a line of text that tells the pull state ("下拉刷新" / "释放刷新" / "正在刷新").
 */
public class SinaRefreshHeader implements IHeaderView {

    private final TextView textView;

    public SinaRefreshHeader(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setText("下拉刷新");
    }

    @Override
    public View getView() {
        return textView;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        textView.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        textView.setText("正在刷新");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        textView.setText("刷新完成");
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        textView.setText("下拉刷新");
    }
}
