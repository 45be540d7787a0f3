package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseDetailsActivity;
import com.project.courses.activitys.CourseDetailsActivity_ViewBinding;

/**
 * Debounced relay to CourseDetailsActivity.onClick; the clicked view goes along so one handler can
 * serve several views.
 */
public class CourseDetailsClickListener2 extends DebouncingOnClickListener {
    public final CourseDetailsActivity_ViewBinding binding;
    public final CourseDetailsActivity activity;

    public CourseDetailsClickListener2(CourseDetailsActivity_ViewBinding binding, CourseDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
