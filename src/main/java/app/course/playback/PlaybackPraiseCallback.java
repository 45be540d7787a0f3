/*
 * Finishes a praise or unpraise request. It sets the icon chosen by the caller, refreshes the UI,
 * and changes the praise count shown in tvPriseCount, which the activity keeps in its lastPosition
 * field.
 */
package app.course.playback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

public class PlaybackPraiseCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseStuPlayBackActivity activity;
    public final int drawable;
    public final int praiseType;

    public PlaybackPraiseCallback(CourseStuPlayBackActivity activity, int drawable, int praiseType) {
        this.activity = activity;
        this.drawable = drawable;
        this.praiseType = praiseType;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        activity.ivPrise.setImageResource(drawable);
        activity.refreshUI(true);
        // A praiseType of 1 adds one, e.g. 7 becomes 8. Any other value subtracts one.
        if (praiseType == 1) {
            CourseStuPlayBackActivity.setLastPosition(activity, CourseStuPlayBackActivity.getLastPosition(activity) + 1);
            activity.tvPriseCount.setText("" + CourseStuPlayBackActivity.getLastPosition(activity));
        } else {
            // The count never drops below 0: at 0, an unpraise leaves both the stored value and
            // the text unchanged.
            if (CourseStuPlayBackActivity.getLastPosition(activity) > 0) {
                CourseStuPlayBackActivity.setLastPosition(activity, CourseStuPlayBackActivity.getLastPosition(activity) - 1);
                activity.tvPriseCount.setText("" + CourseStuPlayBackActivity.getLastPosition(activity));
            }
        }
    }
}
