/*
 * Supplies the load-more footer for the refresh layout: one centred grey text view whose wording
 * follows mStatus. setmStatus is the only place the text changes, so status and text stay in step;
 * the layout takes the view from getView and calls reset.
 */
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
        // Calls the setter rather than assigning the field, so a new footer already shows 加载中....
        setmStatus(Status.LOADING);
    }

    public void setmStatus(Status status) {
        mStatus = status;
        loadTextView.setText(status == Status.THE_END ? "没有更多了" : "加载中...");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void reset() {
        // Returns to LOADING, so an earlier THE_END is cleared each time the layout resets the
        // footer.
        setmStatus(Status.LOADING);
    }
}
