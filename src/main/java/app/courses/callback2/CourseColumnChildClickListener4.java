package app.courses.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.activitys.CourseColumnChildActivity;
import com.project.courses.activitys.CourseColumnChildActivity_ViewBinding;

/**
 * Debounced click relay to CourseColumnChildActivity.onClick, handing over the view so the
 * activity can branch on it.
 */
public class CourseColumnChildClickListener4 extends DebouncingOnClickListener {
    public final CourseColumnChildActivity_ViewBinding binding;
    public final CourseColumnChildActivity activity;

    public CourseColumnChildClickListener4(CourseColumnChildActivity_ViewBinding binding, CourseColumnChildActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
