/*
 * Advances the course details watch time on each run, then reposts itself on the activity's
 * handler after 1000 ms, repeating until removed from that handler.
 */
package app.courses.callback2;

import com.project.courses.activitys.CourseDetailsActivity;

public class CourseDetailsRefreshTask implements Runnable {
    public final CourseDetailsActivity activity;

    public CourseDetailsRefreshTask(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CourseDetailsActivity.nextWatchTime(activity);
        activity.handler.postDelayed(this, 1000);
    }
}
