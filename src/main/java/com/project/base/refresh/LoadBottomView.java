package com.project.base.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.project.base.R;

/**
 * 上拉加载底部: shows "加载中..." while loading and "没有更多了" once the list has ended.
 */
public class LoadBottomView extends FrameLayout implements IBottomView {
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

    public TextView loadTextView;
    public Status mStatus = Status.LOADING;

    public LoadBottomView(Context context) {
        this(context, null);
    }

    public LoadBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTextView = new TextView(context);
        loadTextView.setGravity(Gravity.CENTER);
        loadTextView.setTextColor(getResources().getColor(R.color.color_999));
        addView(loadTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setmStatus(Status.LOADING);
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
        loadTextView.setText(status == Status.THE_END ? "没有更多了" : "加载中...");
        showStatus();
    }

    private void showStatus() {
        textView.setText(mStatus == Status.THE_END ? "没有更多了" : "正在加载...");
    }

    @Override
    public View getView() {
        return this;
        return textView;
    }

    @Override
    public void reset() {
        setmStatus(Status.LOADING);
        showStatus();
    }
}
