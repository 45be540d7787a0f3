/*
 * Updates the praise icon and count after a praise or unpraise request succeeds. The icon resource
 * and the direction are fixed when the callback is built.
 */
package teacher.mapdetails.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.courses.teacher.activity.TeacherMapDetailsActivity;

public class TeacherMapPraiseCallback extends JsonCallback<Object> {
    public final TeacherMapDetailsActivity activity;
    /**
     * Drawable resource shown once the request succeeds.
     */
    public final int praiseIcon;
    /**
     * A value of 1 means the request added a praise; any other value means it removed one.
     */
    public final int praised;

    public TeacherMapPraiseCallback(TeacherMapDetailsActivity activity, int praiseIcon, int praised) {

        this.activity = activity;
        this.praiseIcon = praiseIcon;
        this.praised = praised;
    }

    @Override
    public void onSuccess(Response<Object> response) {

        // Icon and UI refresh happen in both directions, before the count changes.
        activity.iv_prise.setImageResource(praiseIcon);
        activity.refreshUI(true);

        if (praised == 1) {
            activity.praiseCount ++;
            activity.tv_prise_count.setText(activity.praiseCount + "");
        } else {
            // The count never goes below zero: at 0 an unpraise leaves both the count and its text
            // unchanged.
            if (activity.praiseCount > 0) {
                activity.praiseCount --;
                activity.tv_prise_count.setText(activity.praiseCount + "");
            }
        }

    }

}
