package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnChildActivity;
import com.project.courses.activitys.CourseColumnChildActivity_ViewBinding;

/**
 * Forwards debounced clicks, with the clicked view, to CourseColumnChildActivity.onClick, which
 * decides the action from that view.
 */
public class CourseColumnChildClickListener2 extends DebouncingOnClickListener {
    public final CourseColumnChildActivity_ViewBinding binding;
    public final CourseColumnChildActivity activity;

    public CourseColumnChildClickListener2(CourseColumnChildActivity_ViewBinding binding, CourseColumnChildActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
