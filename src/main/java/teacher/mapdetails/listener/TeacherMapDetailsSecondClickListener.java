package teacher.mapdetails.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.teacher.activity.TeacherMapDetailsActivity;
import com.project.courses.teacher.activity.TeacherMapDetailsActivity_ViewBinding;

/**
 * 点击监听器
 */
public class TeacherMapDetailsSecondClickListener extends DebouncingOnClickListener {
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
    public TeacherMapDetailsSecondClickListener(TeacherMapDetailsActivity_ViewBinding binding, TeacherMapDetailsActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Same handler as the first click listener. Debouncing is shared through the ButterKnife base
     * class, so a click here also blocks the other listeners until the main thread re-enables
     * them.
     */
    @Override
    public void doClick(View view) {

        activity.onClick(view);
    }

}
