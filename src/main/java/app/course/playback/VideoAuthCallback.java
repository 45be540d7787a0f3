/*
 * Loads play credentials into the activity's shared vidAuth after a server call. It sets the video
 * id, play auth, region and course title, and hands them to the player if one exists. The UI
 * refresh runs whether or not data came back.
 */
package app.course.playback;

import com.aliyun.vodplayerview.constants.PlayParameter;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

public class VideoAuthCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseStuPlayBackActivity activity;

    public VideoAuthCallback(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            activity.vidAuth.setVid("");
            activity.vidAuth.setPlayAuth("");
            activity.vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            activity.vidAuth.setVid(response.body().data.getAliyunVideoId());
            activity.vidAuth.setPlayAuth(response.body().data.getPlayAuth());
            // The title is read from the stored CourseLiveBean, so the course details must already
            // be set on the activity when this response arrives.
            activity.vidAuth.setTitle(CourseStuPlayBackActivity.getCourseLive(activity).getName());

            // If no player exists yet, the credentials are only stored in vidAuth on the activity.
            if (activity.mVodPlayer != null) {
                activity.mVodPlayer.setAuthInfo(activity.vidAuth);
            }
        }
        activity.refreshUI(true);
    }
}
