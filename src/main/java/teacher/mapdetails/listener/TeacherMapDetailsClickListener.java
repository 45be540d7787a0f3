/*
 * Forwards clicks from bound views on the map details screen to the activity's onClick. It goes
 * through ButterKnife's debouncing base class, so rapid repeat taps are collapsed. The binding
 * passed in is only stored.
 */
package teacher.mapdetails.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.teacher.activity.TeacherMapDetailsActivity;
import com.project.courses.teacher.activity.TeacherMapDetailsActivity_ViewBinding;

/**
 * 点击监听器
 */
public class TeacherMapDetailsClickListener extends DebouncingOnClickListener {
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
    public TeacherMapDetailsClickListener(TeacherMapDetailsActivity_ViewBinding binding, TeacherMapDetailsActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // Only clicks accepted by the debouncer reach the activity, with the view passed on so it
        // can dispatch by view.
        activity.onClick(view);
    }

}
