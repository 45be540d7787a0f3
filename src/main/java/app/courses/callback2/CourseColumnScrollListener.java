/*
 * Toggles the activity's back-to-top image from the list's first visible position. It acts only
 * when a LinearLayoutManager or a subclass lays out the list.
 */
package app.courses.callback2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.courses.activitys.CourseColumnActivity;

public class CourseColumnScrollListener extends RecyclerView.OnScrollListener {
    public final CourseColumnActivity activity;

    public CourseColumnScrollListener(CourseColumnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // The threshold is one row later than on the child column screen: position 5 or more
            // shows the image, while 4 or less, or -1 when the list is empty, hides it.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 4) {
                activity.iv_Top.setVisibility(View.VISIBLE);
            } else {
                activity.iv_Top.setVisibility(View.GONE);
            }
        }
    }
}
