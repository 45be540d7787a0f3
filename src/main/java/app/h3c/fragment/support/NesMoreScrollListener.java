/*
 * Shows NesMoreFragment's back-to-top image once the list has scrolled past its first few rows,
 * and hides it again near the top.
 */
package app.h3c.fragment.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.h3c.fragment.NesMoreFragment;

public class NesMoreScrollListener extends RecyclerView.OnScrollListener {
    public final NesMoreFragment fragment;

    public NesMoreScrollListener(NesMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers leave the image as it is. GridLayoutManager extends
        // LinearLayoutManager, so it is handled here too.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;

            int first = linearManager.findFirstVisibleItemPosition();
            // The image appears once position 4 or later is the first visible row. At positions 0
            // to 3, or at -1 for an empty list, it stays hidden.
            if (first > 3) {
                fragment.iv_top.setVisibility(View.VISIBLE);
            } else {
                fragment.iv_top.setVisibility(View.GONE);
            }
        }
    }
}
