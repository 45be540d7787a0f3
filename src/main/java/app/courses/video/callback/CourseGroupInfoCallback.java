/*
 * Handles the course-group response for the video activity. It stores the group on the activity,
 * fills in the title, teacher name and speaker avatar, and shows or hides the download progress
 * view. It then builds the group view, sets up the player and loads live details.
 */
package app.courses.video.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.video.CourseVideoActivity;
import com.project.courses.student.bean.CourseGroupBean;

public class CourseGroupInfoCallback extends JsonCallback<LzyResponse<CourseGroupBean>> {
    public final CourseVideoActivity activity;

    public CourseGroupInfoCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseGroupBean>> response) {
        // refreshUI(true) runs before the null check, so it happens on every successful response,
        // including one that has no data.
        activity.refreshUI(true);
        if (response.body().data != null) {
            // Every later step reads the group back through getCourseGroup, so it must be stored
            // first.
            CourseVideoActivity.setCourseGroup(activity, response.body().data);
            activity.tvName.setText(CourseVideoActivity.getCourseGroup(activity).getName());
            if (CourseVideoActivity.getCourseGroup(activity).getNickname() != null) {
                activity.tvTeacherName.setText(CourseVideoActivity.getCourseGroup(activity).getNickname() + "");
            }
            CourseVideoActivity.loadSpeakerAvatar(activity, CourseVideoActivity.getCourseGroup(activity).getSpeakerId());

            // Only a value of exactly 1 makes cpProgress visible. Any other value hides it but
            // keeps its layout space.
            if (CourseVideoActivity.getCourseGroup(activity).isDownload() == 1) {
                activity.cpProgress.setVisibility(View.VISIBLE);
            } else {
                activity.cpProgress.setVisibility(View.INVISIBLE);
            }
            // These three calls run last and in this order, once the group is stored and the
            // header is filled.
            CourseVideoActivity.initCourseGroupView(activity);
            CourseVideoActivity.setupPlayer(activity);
            CourseVideoActivity.loadLiveDetails(activity);

        }
    }
}
