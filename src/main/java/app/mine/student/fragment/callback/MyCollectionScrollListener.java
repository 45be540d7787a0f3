/*
 * Shows MyCollectionFragment's back-to-top image once the list has scrolled past its first few
 * rows, and hides it otherwise. The check runs on every scroll event.
 */
package app.mine.student.fragment.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.mine.student.fragment.MyCollectionFragment;

public class MyCollectionScrollListener extends RecyclerView.OnScrollListener {
    public final MyCollectionFragment fragment;

    public MyCollectionScrollListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager offers findFirstVisibleItemPosition, so with any other layout
        // manager the image is left unchanged.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取第一个可见view的位置
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Positions are zero-based, so a first visible position of 4 shows the image and 3 or
            // less hides it. A result of -1, when nothing is visible, also hides it.
            if (firstItemPosition > 3) {
                this.fragment.iv_top.setVisibility(View.VISIBLE);
            } else {
                this.fragment.iv_top.setVisibility(View.GONE);
            }
        }
    }
}
