/*
 * Forwards debounced view clicks from a generated view binding to the course map details
 * activity's own onClick handler.
 */
package app.course.detail.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.CourseMapDetailsActivity;
import com.project.courses.student.activity.CourseMapDetailsActivity_ViewBinding;

public class CourseMapDetailsClickListener extends DebouncingOnClickListener {
    public CourseMapDetailsClickListener(CourseMapDetailsActivity_ViewBinding viewBinding, CourseMapDetailsActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }
    public final CourseMapDetailsActivity_ViewBinding binding;
    public final CourseMapDetailsActivity activity;

    @Override
    public void doClick(View view) {
       // The parent class drops rapid repeat clicks before calling doClick, so the activity sees
       // one click from a burst of taps.
       activity.onClick(view);
    }
}
