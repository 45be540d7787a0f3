/*
 * Click listener for the homework video details screen. It keeps the binding and the activity in
 * public final fields and hands clicks over without inspecting the view itself.
 */
package app.course.detail.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.CoursejobVideoDetailsActivity;
import com.project.courses.student.activity.CoursejobVideoDetailsActivity_ViewBinding;

/**
 * Butter Knife debouncing listener. Rapid repeat clicks are dropped, and each accepted click
 * passes its view to activity.onClick.
 */
public class CoursejobVideoClickListener extends DebouncingOnClickListener {
    public final CoursejobVideoDetailsActivity_ViewBinding binding;
    /**
     * Fixed at construction, so one listener always reports to one activity.
     */
    public final CoursejobVideoDetailsActivity activity;

    public CoursejobVideoClickListener(CoursejobVideoDetailsActivity_ViewBinding binding, CoursejobVideoDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // One activity handler serves every bound view and tells them apart by the view passed in.
        activity.onClick(v);
    }

}
