/*
 * Draws 1 px grid lines in a colour from resources: getItemOffsets reserves a strip on each cell's
 * right and bottom, and onDraw paints those strips beneath the items. Because no cell gets a left
 * or top strip, the grid's outer left and top edges have no line.
 */
package com.project.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线: a one-pixel line in the given colour under and to the right of each cell.
 */
public class MyGridLayoutDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * Line thickness in pixels, used both for the reserved offset and for the painted rectangles,
     * so the two always match.
     */
    private final int size = 1;

    public MyGridLayoutDecoration(Context context, int colorRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs size pixels past the child's right edge to fill the corner
            // where it meets the right strip.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
