/*
 * Shows MineKnowMapActivity's iv_top once the list is scrolled past its first few items and hides
 * it otherwise. The check runs on every scroll event.
 */
package mine.student.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.mine.student.activity.MineKnowMapActivity;

public class MineKnowMapScrollListener extends RecyclerView.OnScrollListener {
    public final MineKnowMapActivity activity;

    public MineKnowMapScrollListener(MineKnowMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        // With any other layout manager, iv_top is left unchanged.
        if (mLayoutManager instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) mLayoutManager)
                    .findFirstVisibleItemPosition();
            // Index 4 is the first one that shows iv_top: position 3 hides it and 4 shows it. An
            // empty list reports -1, which also hides it.
            if (position > 3) {
                activity.iv_top.setVisibility(View.VISIBLE);
            } else {
                activity.iv_top.setVisibility(View.GONE);
            }
        }
    }
}
