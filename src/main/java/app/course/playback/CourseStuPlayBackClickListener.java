/*
 * Forwards each click on a view bound in the playback activity to that activity's onClick with the
 * same view. It extends ButterKnife's debouncing listener, so a tap that comes in right after
 * another one is dropped before doClick runs.
 */
package app.course.playback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity_ViewBinding;

public class CourseStuPlayBackClickListener extends  DebouncingOnClickListener {
    public final CourseStuPlayBackActivity_ViewBinding binding;
    public final CourseStuPlayBackActivity activity;

    public CourseStuPlayBackClickListener(CourseStuPlayBackActivity_ViewBinding binding, CourseStuPlayBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
