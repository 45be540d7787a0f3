/*
 * Creates one child per adapter item and flows the children left to right, starting a new row when
 * the next child would cross the right padding edge. A registered observer rebuilds all children
 * whenever the adapter reports a change. onMeasure and onLayout apply the same wrapping rule, so
 * the measured height matches where the children end up; no spacing is added between tags.
 */
package com.project.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 标签云: lays the adapter's views out left to right, starting a new row when one is full.
 */
public class TagCloudLayout extends ViewGroup {
    /**
     * setAdapter moves the observer from the old adapter to the new one, so only one adapter
     * notifies this layout.
     */
    private BaseAdapter adapter;
    /**
     * Every change notice from the adapter rebuilds every child from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        super(context);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must be non-null, or registering the observer throws.
        adapter.registerDataSetObserver(observer);
        drawLayout();
    }

    private void drawLayout() {
        // Old children are removed first, and no convertView is passed, so the adapter creates
        // fresh views on every rebuild.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An unspecified width sets no row limit, so every child stays on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild takes this layout's padding out of the spec given to each child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 lets a child wider than the row take a row of its own instead of leaving an
            // empty row before it; with maxWidth 300 and widths 120, 120 and 100, the third starts
            // at 240, and since 340 > 300 it wraps.
            if (!unbounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the content size under AT_MOST when it fits (340 within 500 gives 340)
        // and uses the spec size under EXACTLY.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates: the measure step's maxWidth shifted by the
        // left padding.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // When the layout gets its measured width, every row fits within the widest row, so
            // the same children wrap here as in onMeasure.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
