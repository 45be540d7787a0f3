package com.project.base.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 上拉加载底部: a line of text that tells whether more is loading or the list has ended.
 */
public class LoadBottomView implements IBottomView {

    public enum Status {
        LOADING, THE_END
    }

    private final TextView textView;
    private Status mStatus = Status.LOADING;

    public LoadBottomView(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        showStatus();
    }

    public void setmStatus(Status status) {
        mStatus = status;
        showStatus();
    }

    private void showStatus() {
        textView.setText(mStatus == Status.THE_END ? "没有更多了" : "正在加载...");
    }

    @Override
    public View getView() {
        return textView;
    }

    @Override
    public void reset() {
        showStatus();
    }
}
