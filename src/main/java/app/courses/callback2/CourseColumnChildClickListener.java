/*
 * Click listener for the course column child screen, built with the view binding and the activity.
 * Every click that passes debouncing goes to CourseColumnChildActivity unchanged.
 */
package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnChildActivity;
import com.project.courses.activitys.CourseColumnChildActivity_ViewBinding;

/**
 * Debounced forwarder to CourseColumnChildActivity.onClick; the view is passed through so the
 * activity can tell which bound view fired.
 */
public class CourseColumnChildClickListener extends DebouncingOnClickListener {
    public final CourseColumnChildActivity_ViewBinding binding;
    /**
     * Final target of every forwarded click, fixed when the listener is created.
     */
    public final CourseColumnChildActivity activity;

    public CourseColumnChildClickListener(CourseColumnChildActivity_ViewBinding binding, CourseColumnChildActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
