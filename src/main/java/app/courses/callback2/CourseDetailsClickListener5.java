package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.CourseDetailsActivity_ViewBinding;

/**
 * Passes debounced clicks, together with the clicked view, to CourseDetailsActivity.onClick for
 * per-view handling.
 */
public class CourseDetailsClickListener5 extends DebouncingOnClickListener {
    public final CourseDetailsActivity_ViewBinding binding;
    public final CourseDetailsActivity activity;

    public CourseDetailsClickListener5(CourseDetailsActivity_ViewBinding binding, CourseDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
