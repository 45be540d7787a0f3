/*
 * Applies a play-auth response to the activity's shared vidAuth and hands it to the player view.
 * The UI is then refreshed whatever the response held.
 */
package app.courses.video.callback;

import com.aliyun.vodplayerview.constants.PlayParameter;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.video.CourseVideoActivity;

public class VideoPlayAuthCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseVideoActivity activity;

    public VideoPlayAuthCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            VideoPlayAuthBean dataBean = response.body().data;
            // This reuses the activity's own vidAuth instead of a new one, so its vid, auth and
            // region are overwritten in place.
            activity.vidAuth.setVid("");
            activity.vidAuth.setPlayAuth("");
            activity.vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            activity.vidAuth.setVid(dataBean.getAliyunVideoId());
            activity.vidAuth.setPlayAuth(dataBean.getPlayAuth());
            // If the player view does not exist yet, the new auth stays in vidAuth but is not
            // pushed to any player.
            if (activity.mAliyunVodPlayerView != null) {
                activity.mAliyunVodPlayerView.setAuthInfo(activity.vidAuth);
            }
        }
        // This sits outside the null check, so a response without data still refreshes the UI.
        activity.refreshUI(true);
    }

}
