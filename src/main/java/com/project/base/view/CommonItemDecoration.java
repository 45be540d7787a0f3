/*
 * Spaces the cells of a grid list so every gap between neighbouring columns is horizontalSpace and
 * every row after the first has verticalSpace above it; the gaps are split so that each cell gives
 * up the same width.
 */
package com.project.base.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距: 同一行的格子之间留 horizontalSpace, 行与行之间留 verticalSpace (像素).
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpace;
    public int verticalSpace;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Column index from the adapter position, which holds only when each item spans one
        // column; a layout manager that is not a grid counts as one column.
        int column = position % spanCount;
        // For 3 columns and a space of 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0, so each gap is 30 and each cell loses 20.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // The first row gets no top space, so the list starts flush with its top.
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
