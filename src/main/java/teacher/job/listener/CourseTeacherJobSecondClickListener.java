package teacher.job.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity_ViewBinding;

/**
 * 点击监听器
 */
public class CourseTeacherJobSecondClickListener extends DebouncingOnClickListener {
    /**
     * binding
     */
    public final CourseTeacherJobActivity_ViewBinding binding;
    /**
     * activity
     */
    public final CourseTeacherJobActivity activity;

    /**
     * 初始化
     *
     * @param binding  binding
     * @param activity activity
     */
    public CourseTeacherJobSecondClickListener(CourseTeacherJobActivity_ViewBinding binding, CourseTeacherJobActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Same handler as the first click listener. Debouncing is shared through the ButterKnife base
     * class, so a click here also blocks other debounced views until the main thread re-enables
     * them.
     */
    @Override
    public void doClick(View view) {

        activity.onClick(view);
    }

}
