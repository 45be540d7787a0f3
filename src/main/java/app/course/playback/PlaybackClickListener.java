/*
 * Sends debounced clicks from views bound on CourseStuPlayBackActivity to the activity's onClick.
 * The DebouncingOnClickListener base filters rapid repeat clicks before doClick runs. The binding
 * field is stored but not read here.
 */
package app.course.playback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity_ViewBinding;

public class PlaybackClickListener extends DebouncingOnClickListener {
    public final CourseStuPlayBackActivity_ViewBinding binding;
    public final CourseStuPlayBackActivity activity;

    public PlaybackClickListener(CourseStuPlayBackActivity_ViewBinding binding, CourseStuPlayBackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
