package app.mine.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.mine.activity.PlatformStudentCourseActivity;
import com.project.mine.activity.PlatformStudentCourseActivity_ViewBinding;

/**
 * Butter Knife click listener for the platform student course screen; its base class drops
 * repeated clicks, then passes the view to the activity.
 */
public class PlatformCourseViewClickListener extends DebouncingOnClickListener {
    public final PlatformStudentCourseActivity_ViewBinding binding;
    public final PlatformStudentCourseActivity activity;

    public PlatformCourseViewClickListener(PlatformStudentCourseActivity_ViewBinding binding, PlatformStudentCourseActivity _activity) {
        this.binding = binding;
        this.activity = _activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
