/*
 * Turns a play-auth response into a new VidAuth and asks the activity's download manager to
 * prepare a download of the current video. The request is tagged with course, cover, group, user,
 * speaker and icon data read from the activity.
 */
package app.courses.video.callback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.video.CourseVideoActivity;

import app.user.AppPreferences;

public class VideoDownloadPrepareCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {
    public final CourseVideoActivity activity;

    public VideoDownloadPrepareCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            VideoPlayAuthBean dataBean = response.body().data;
            VidAuth vidAuth = new VidAuth();
            // The vid and auth are first blanked and then set from the response, so the final
            // values come from the server. The region comes from PlayParameter.
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            vidAuth.setVid(dataBean.getAliyunVideoId());
            vidAuth.setPlayAuth(dataBean.getPlayAuth());
            // Nothing is prepared when the manager is null. The course group and live details must
            // already be stored on the activity, because both are dereferenced.
            if (CourseVideoActivity.getDownloadManager(activity) != null) {
                // The position passed is one-based, so a current position of 0 is sent as 1. The
                // two string codes are passed as they stand.
                CourseVideoActivity.getDownloadManager(activity).prepareDownload(vidAuth, activity.courseId, CourseVideoActivity.getCourseGroup(activity).getCourseName(), CourseVideoActivity.getCourseCover(activity), CourseVideoActivity.getCourseGroup(activity).getName(), AppPreferences.getUserId(), CourseVideoActivity.getLiveDetails(activity).getSpeakerName(), CourseVideoActivity.getCourseIcon(activity), "3", "1", CourseVideoActivity.getCurrentPosition(activity) + 1);
            }
        }
    }
}
