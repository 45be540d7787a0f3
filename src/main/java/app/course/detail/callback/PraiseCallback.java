/*
 * Applies a successful like or unlike to the course map details screen. It sets the given icon,
 * refreshes the activity and moves the stored like count by one.
 */
package app.course.detail.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.courses.student.activity.CourseMapDetailsActivity;

public class PraiseCallback extends JsonCallback<Object> {

    public final CourseMapDetailsActivity activity;
    public final int praise;
    public final int iconRes;

    public PraiseCallback(CourseMapDetailsActivity activity, int iconRes, int praise) {
        this.activity = activity;
        this.iconRes = iconRes;
        this.praise = praise;
    }

    @Override
    public void onSuccess(Response<Object> response) {
        activity.iv_prise.setImageResource(iconRes);
        activity.refreshUI(true);

        // A praise value of 1 adds one. Any other value subtracts one, but only from a positive
        // count, so a count of 0 stays 0 and its label is left as it was.
        if (praise == 1) {
            CourseMapDetailsActivity.setTimerCount(activity, CourseMapDetailsActivity.getTimerCount(activity) + 1);
            activity.tv_prise_count.setText(""+CourseMapDetailsActivity.getTimerCount(activity));
        } else {
            if (CourseMapDetailsActivity.getTimerCount(activity) > 0) {
                CourseMapDetailsActivity.setTimerCount(activity, CourseMapDetailsActivity.getTimerCount(activity) - 1);
                activity.tv_prise_count.setText(""+CourseMapDetailsActivity.getTimerCount(activity));
            }
        }
    }
}
