package app.courses.video.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.video.CourseVideoActivity;
import com.project.courses.student.activity.video.CourseVideoActivity_ViewBinding;

/**
 * Forwards clicks to the activity's onClick. The debouncing base ignores clicks until the main
 * thread re-enables it, so double taps act once.
 */
public class CourseVideoClickListener3 extends DebouncingOnClickListener {
    public final CourseVideoActivity_ViewBinding binding;
    public final CourseVideoActivity activity;

    public CourseVideoClickListener3(CourseVideoActivity_ViewBinding binding, CourseVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
