package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnActivity;
import com.project.courses.activitys.CourseColumnActivity_ViewBinding;

/**
 * Passes debounced clicks on to CourseColumnActivity.onClick together with the view, which the
 * activity uses to choose behaviour.
 */
public class CourseColumnClickListener4 extends DebouncingOnClickListener {
    public final CourseColumnActivity_ViewBinding binding;
    public final CourseColumnActivity activity;

    public CourseColumnClickListener4(CourseColumnActivity_ViewBinding binding, CourseColumnActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
