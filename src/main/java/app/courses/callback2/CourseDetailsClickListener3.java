package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.CourseDetailsActivity_ViewBinding;

/**
 * Sends debounced clicks with their view to CourseDetailsActivity.onClick, which branches on that
 * view to decide the action.
 */
public class CourseDetailsClickListener3 extends DebouncingOnClickListener {
    public final CourseDetailsActivity_ViewBinding binding;
    public final CourseDetailsActivity activity;

    public CourseDetailsClickListener3(CourseDetailsActivity_ViewBinding binding, CourseDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
