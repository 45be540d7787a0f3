/*
 * Raises the activity's shared joinState once per run and mirrors it into the bar and percentage
 * label. It keeps reposting itself while below requiredState.
 */
package app.course.detail.callback;

import com.project.courses.student.activity.CourseMapDetailsActivity;

/**
 * Advances the progress bar by one step every 10 ms until the target value is reached.
 */
public class ProgressTicker implements Runnable {
    public final CourseMapDetailsActivity activity;

    public ProgressTicker(CourseMapDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.joinState++;

        if (activity.joinState < activity.requiredState) {
            // The ratio works out to joinState itself, so a joinState of 37 shows 37%.
            activity.scrollRatio = (activity.joinState / 100.0f) * 100.0f;
            activity.lineProgressView.setProgress((int) activity.scrollRatio);
            CourseMapDetailsActivity.getHandler(activity).postDelayed(this, 10);
        } else {
            // On the final run the ratio is not updated, so the label keeps the previous step's
            // value. With a requiredState of 41 the last shown value is 40%.
            CourseMapDetailsActivity.getHandler(activity).removeCallbacks(CourseMapDetailsActivity.getProgressRunnable(activity));
        }
        activity.tv_line_progress.setText((int)activity.scrollRatio + "%");
    }
}
