package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.CourseDetailsActivity_ViewBinding;

/**
 * Relays debounced clicks to CourseDetailsActivity.onClick with the view, letting the activity
 * select behaviour per control.
 */
public class CourseDetailsClickListener6 extends DebouncingOnClickListener {
    public final CourseDetailsActivity_ViewBinding binding;
    public final CourseDetailsActivity activity;

    public CourseDetailsClickListener6(CourseDetailsActivity_ViewBinding binding, CourseDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
