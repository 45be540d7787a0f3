/*
 * On every scroll event, shows the fragment's iv_top view once the list has moved past its first
 * few rows and hides it otherwise.
 */
package app.mine.fragment.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.mine.fragment.MineCircleEventFragment;

public class MineCircleScrollListener extends RecyclerView.OnScrollListener {
    public final MineCircleEventFragment fragment;

    public MineCircleScrollListener(MineCircleEventFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager the view keeps its last visibility.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int firstPosition = manager.findFirstVisibleItemPosition();
            // Example: first visible position 4 shows the view; 3 or less hides it, as does -1
            // when no row is visible.
            if (firstPosition > 3) {
                fragment.iv_top.setVisibility(View.VISIBLE);
            } else {
                fragment.iv_top.setVisibility(View.GONE);
            }
        }
    }
}
