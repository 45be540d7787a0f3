/*
 * Shows or hides the ll_back_video panel when the player control view reports a click on its
 * back-video button. The activity's showing flag and the panel's visibility are kept in step.
 */
package app.course.playback;

import android.view.View;

import com.aliyun.vodplayerview.view.control.ControlView;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

public class BackVideoToggleListener implements ControlView.OnShowHearBackClickListener {
    public final CourseStuPlayBackActivity activity;

    public BackVideoToggleListener(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showHearBack() {
        // The flag is flipped first and then read back, so the branch acts on the new state: a
        // hidden panel becomes VISIBLE and a shown panel becomes GONE.
        CourseStuPlayBackActivity.setBackVideoShowing(activity, !CourseStuPlayBackActivity.isBackVideoShowing(activity));
        if (CourseStuPlayBackActivity.isBackVideoShowing(activity)) {
            CourseStuPlayBackActivity.setBackVideoShowing(activity, true);
            activity.ll_back_video.setVisibility(View.VISIBLE);
        } else {
            CourseStuPlayBackActivity.setBackVideoShowing(activity, false);
            activity.ll_back_video.setVisibility(View.GONE);
        }
    }
}
