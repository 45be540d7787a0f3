package app.courses.student.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.file.CourseGroupFileActivity;
import com.project.courses.student.activity.file.CourseGroupFileActivity_ViewBinding;

public class CourseGroupFileClickListener2 extends DebouncingOnClickListener {

    public final CourseGroupFileActivity_ViewBinding binding;
    public final CourseGroupFileActivity activity;

    public CourseGroupFileClickListener2(CourseGroupFileActivity_ViewBinding viewBinding, CourseGroupFileActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}
