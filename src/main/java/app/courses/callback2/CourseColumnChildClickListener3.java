package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnChildActivity;
import com.project.courses.activitys.CourseColumnChildActivity_ViewBinding;

/**
 * Sends debounced clicks to CourseColumnChildActivity.onClick; passing the view lets one handler
 * serve every bound view.
 */
public class CourseColumnChildClickListener3 extends DebouncingOnClickListener {
    public final CourseColumnChildActivity_ViewBinding binding;
    public final CourseColumnChildActivity activity;

    public CourseColumnChildClickListener3(CourseColumnChildActivity_ViewBinding binding, CourseColumnChildActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
