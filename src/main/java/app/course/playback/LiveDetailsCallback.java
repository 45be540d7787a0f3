/*
 * Stores the live details returned by the server on the playback activity and derives the
 * activity's live session id from the label name. When the response has no data, nothing changes.
 */
package app.course.playback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

public class LiveDetailsCallback extends JsonCallback<LzyResponse<LiveDetailsBean>> {
    public final CourseStuPlayBackActivity activity;

    public LiveDetailsCallback(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<LiveDetailsBean>> response) {
        if (response.body().data != null) {
            CourseStuPlayBackActivity.setLiveDetails(activity, response.body().data);
            if (CourseStuPlayBackActivity.getLiveDetails(activity).getLabelName() != null) {
                // Comma-separated labels become pipe-separated text, e.g. "math,exam" becomes
                // "math | exam". A null label name leaves the session id unchanged.
                String labelName = CourseStuPlayBackActivity.getLiveDetails(activity).getLabelName().replace(",", " | ");
                CourseStuPlayBackActivity.setLiveSessionId(activity, labelName);
            }
        }
    }
}
