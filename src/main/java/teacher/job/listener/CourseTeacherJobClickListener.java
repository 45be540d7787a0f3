/*
 * Forwards clicks from bound views to the teacher job activity's onClick, through ButterKnife's
 * debouncing base class so rapid repeat taps are collapsed. The binding passed in is only stored.
 */
package teacher.job.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity_ViewBinding;

/**
 * 点击监听器
 */
public class CourseTeacherJobClickListener extends DebouncingOnClickListener {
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
    public CourseTeacherJobClickListener(CourseTeacherJobActivity_ViewBinding binding, CourseTeacherJobActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // doClick runs only for clicks the debouncer lets through, and hands the view on unchanged
        // so the activity can tell buttons apart.
        activity.onClick(view);
    }

}
