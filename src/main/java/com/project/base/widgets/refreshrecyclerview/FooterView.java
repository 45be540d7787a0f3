/*
 * A centered TextView for the end of a list; its status decides both its text and its visibility.
 * GONE hides it and empties the text, while LOADING and THE_END show a message. IRecyclerView
 * reads the status to decide whether another page may be requested.
 */
package com.project.base.widgets.refreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 加载更多的底部视图：空闲、加载中、没有更多三种状态
 */
public class FooterView extends TextView {

    public enum Status {
        GONE, LOADING, THE_END
    }

    public Status status = Status.GONE;

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Twelve dp of vertical padding; for example, 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // Calls the setter rather than relying on the field's default, so the view actually starts
        // hidden.
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case LOADING:
                setVisibility(VISIBLE);
                setText("加载中...");
                break;
            case THE_END:
                setVisibility(VISIBLE);
                setText("没有更多了");
                break;
            default:
                setVisibility(GONE);
                setText("");
                break;
        }
    }

    public Status getStatus() {
        return status;
    }

    /**
     * 空闲时才可以加载下一页
     */
    public boolean canLoadMore() {
        return status == Status.GONE;
    }
}
