package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnActivity;
import com.project.courses.activitys.CourseColumnActivity_ViewBinding;

/**
 * Debounced click forwarder for CourseColumnActivity; the clicked view is passed on so onClick can
 * tell views apart.
 */
public class CourseColumnClickListener2 extends DebouncingOnClickListener {
    public final CourseColumnActivity_ViewBinding binding;
    public final CourseColumnActivity activity;

    public CourseColumnClickListener2(CourseColumnActivity_ViewBinding binding, CourseColumnActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
