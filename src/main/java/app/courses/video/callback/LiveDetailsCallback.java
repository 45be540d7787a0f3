/*
 * Receives the live-room details for the video activity and stores them on the activity. When a
 * label name is present, it turns that name into display text.
 */
package app.courses.video.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.student.activity.video.CourseVideoActivity;

/**
 * 直播间详情
 */
public class LiveDetailsCallback extends JsonCallback<LzyResponse<LiveDetailsBean>> {

    public final CourseVideoActivity activity;

    public LiveDetailsCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<LiveDetailsBean>> response) {
        if (response.body().data != null) {
            CourseVideoActivity.setLiveDetails(activity, response.body().data);
            if (CourseVideoActivity.getLiveDetails(activity).getLabelName() != null) {
                // Commas are replaced with " | ", so "a,b" shows as "a | b". A null label leaves
                // the label text untouched, and null data stores nothing.
                CourseVideoActivity.setLabelText(activity, CourseVideoActivity.getLiveDetails(activity).getLabelName().replace(",", " | "));
            }
        }
    }

}
