/*
 * Shows the activity's back-to-top image once the list has scrolled past its first rows, and hides
 * it otherwise. It only acts when the layout manager is a LinearLayoutManager or a subclass; any
 * other manager leaves the image as it is.
 */
package app.courses.callback2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.courses.activitys.CourseColumnChildActivity;

public class CourseColumnChildScrollListener extends RecyclerView.OnScrollListener {
    public final CourseColumnChildActivity activity;

    public CourseColumnChildScrollListener(CourseColumnChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
            // The image shows from position 4 onward and hides at 3 or less, including -1 for an
            // empty list.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 3) {
                activity.iv_Top.setVisibility(View.VISIBLE);
            } else {
                activity.iv_Top.setVisibility(View.GONE);
            }
        }
    }
}
