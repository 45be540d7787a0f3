package app.course.detail.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.CourseMapDetailsActivity;
import com.project.courses.student.activity.CourseMapDetailsActivity_ViewBinding;

/**
 * Butter Knife debouncing listener. Rapid repeat clicks are dropped, and each accepted click
 * passes its view to activity.onClick.
 */
public class CourseMapClickListener extends DebouncingOnClickListener {
    public final CourseMapDetailsActivity_ViewBinding binding;
    public final CourseMapDetailsActivity activity;

    public CourseMapClickListener(CourseMapDetailsActivity_ViewBinding binding, CourseMapDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // One activity handler serves every bound view and tells them apart by the view passed in.
        activity.onClick(v);
    }

}
