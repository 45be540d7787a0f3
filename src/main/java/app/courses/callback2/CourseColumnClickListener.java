/*
 * Click listener for the course column screen, built with the view binding and the activity. Every
 * click that passes debouncing goes to CourseColumnActivity unchanged.
 */
package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnActivity;
import com.project.courses.activitys.CourseColumnActivity_ViewBinding;

/**
 * Forwards debounced clicks to CourseColumnActivity.onClick, passing the view so the activity can
 * branch on which one fired.
 */
public class CourseColumnClickListener extends DebouncingOnClickListener {
    public final CourseColumnActivity_ViewBinding binding;
    /**
     * Final target of every forwarded click, fixed when the listener is created.
     */
    public final CourseColumnActivity activity;

    public CourseColumnClickListener(CourseColumnActivity_ViewBinding binding, CourseColumnActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
