package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.CourseDetailsActivity_ViewBinding;

/**
 * Debounced forwarder for CourseDetailsActivity; the view is handed to onClick so the activity can
 * tell which control fired.
 */
public class CourseDetailsClickListener4 extends DebouncingOnClickListener {
    public final CourseDetailsActivity_ViewBinding binding;
    public final CourseDetailsActivity activity;

    public CourseDetailsClickListener4(CourseDetailsActivity_ViewBinding binding, CourseDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
