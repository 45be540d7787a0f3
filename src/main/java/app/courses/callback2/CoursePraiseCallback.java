/*
 * Updates the praise button and counter after a successful praise request. The image is set to the
 * given resource and the activity refreshed. The stored count then rises by one when increment is
 * 1, or falls by one for any other value.
 */
package app.courses.callback2;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.courses.activitys.CourseDetailsActivity;

public class CoursePraiseCallback extends JsonCallback<Object> {
    public final CourseDetailsActivity activity;
    public final int imageRes;
    public final int increment;

    public CoursePraiseCallback(CourseDetailsActivity activity, int imageRes, int increment) {
        this.activity = activity;
        this.imageRes = imageRes;
        this.increment = increment;
    }

    @Override
    public void onSuccess(Response<Object> response) {
        activity.iv_prise.setImageResource(imageRes);
        activity.refreshUI(true);
        if (increment == 1){
            CourseDetailsActivity.setPraiseCount(activity, CourseDetailsActivity.getPraiseCount(activity) + 1);
            activity.tv_prise_count.setText(CourseDetailsActivity.getPraiseCount(activity) + "");
        }else {
            // The count never drops below zero: at 0, a decrement leaves both the count and its
            // label unchanged.
            if (CourseDetailsActivity.getPraiseCount(activity) > 0) {
                CourseDetailsActivity.setPraiseCount(activity, CourseDetailsActivity.getPraiseCount(activity) - 1);
                activity.tv_prise_count.setText(CourseDetailsActivity.getPraiseCount(activity) + "");
            }
        }
    }
}
