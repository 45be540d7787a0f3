/*
 * Click listener for the course details screen, built with the view binding and the activity.
 * Every click that passes debouncing goes to CourseDetailsActivity unchanged.
 */
package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.CourseDetailsActivity_ViewBinding;

/**
 * Forwards debounced clicks to CourseDetailsActivity.onClick, passing the view so the activity can
 * choose the action.
 */
public class CourseDetailsClickListener extends DebouncingOnClickListener {
    public final CourseDetailsActivity_ViewBinding binding;
    /**
     * Final target of every forwarded click, fixed when the listener is created.
     */
    public final CourseDetailsActivity activity;

    public CourseDetailsClickListener(CourseDetailsActivity_ViewBinding binding, CourseDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
