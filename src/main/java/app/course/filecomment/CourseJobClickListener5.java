package app.course.filecomment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.job.CourseJobActivity;
import com.project.courses.student.activity.job.CourseJobActivity_ViewBinding;

/**
 * Fifth debounced homework-screen listener. It forwards the view to the activity's onClick.
 */
public class CourseJobClickListener5 extends DebouncingOnClickListener {
    public final CourseJobActivity_ViewBinding binding;
    public final CourseJobActivity activity;

    public CourseJobClickListener5(CourseJobActivity_ViewBinding binding, CourseJobActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A repeat click is ignored until the first has been handled.
        activity.onClick(view);
    }
}
