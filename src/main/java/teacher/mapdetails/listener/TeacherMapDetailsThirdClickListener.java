package teacher.mapdetails.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.teacher.activity.TeacherMapDetailsActivity;
import com.project.courses.teacher.activity.TeacherMapDetailsActivity_ViewBinding;

/**
 * 点击监听器
 */
public class TeacherMapDetailsThirdClickListener extends DebouncingOnClickListener {
    /**
     * binding
     */
    public final TeacherMapDetailsActivity_ViewBinding binding;
    /**
     * activity
     */
    public final TeacherMapDetailsActivity activity;

    /**
     * 初始化
     *
     * @param binding  binding
     * @param activity activity
     */
    public TeacherMapDetailsThirdClickListener(TeacherMapDetailsActivity_ViewBinding binding, TeacherMapDetailsActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Also forwards to the activity's onClick. The ButterKnife base class ignores further clicks
     * on any debounced view until its posted re-enable runs on the main thread.
     */
    @Override
    public void doClick(View view) {

        activity.onClick(view);
    }

}
