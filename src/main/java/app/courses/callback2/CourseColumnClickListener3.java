package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnActivity;
import com.project.courses.activitys.CourseColumnActivity_ViewBinding;

/**
 * Debounced forwarder to CourseColumnActivity.onClick; the view is passed through so the activity
 * decides what this click does.
 */
public class CourseColumnClickListener3 extends DebouncingOnClickListener {
    public final CourseColumnActivity_ViewBinding binding;
    public final CourseColumnActivity activity;

    public CourseColumnClickListener3(CourseColumnActivity_ViewBinding binding, CourseColumnActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
