/*
 * Counts watch time once per second. Each run increments the activity's counter and posts itself
 * again on mAlivcHandler 1000 ms later, so it repeats until it is removed from that handler.
 */
package app.course.playback;

import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

public class PlaybackTimerTask implements Runnable {
    public final CourseStuPlayBackActivity activity;

    public PlaybackTimerTask(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CourseStuPlayBackActivity.incrementWatchTime(activity);
        activity.mAlivcHandler.postDelayed(this, 1000);
    }
}
