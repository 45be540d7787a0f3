/*
 * Fetches fresh play credentials for one download item and then stops, starts or prepares it. A
 * new VidAuth is built from the response, pinned to the item's quality and stored on the item. An
 * action of 1 always stops the item. Any other action starts it if it already has track info, or
 * prepares it by quality if not. A response without data shows its message in a toast.
 */
package app.courses.video.callback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.video.CourseVideoActivity;

import app.user.AppPreferences;

public class VideoQualityDownloadCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseVideoActivity activity;
    public final AliyunDownloadMediaInfo mediaInfo;
    /**
     * A value of 1 means stop. Any other value leads to start or prepare and is passed on to
     * prepareDownloadByQuality unchanged.
     */
    public final int action;

    public VideoQualityDownloadCallback(CourseVideoActivity activity, AliyunDownloadMediaInfo mediaInfo, int action) {
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.action = action;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            VideoPlayAuthBean dataBean = response.body().data;
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            vidAuth.setVid(dataBean.getAliyunVideoId());
            vidAuth.setPlayAuth(dataBean.getPlayAuth());
            // The quality is taken from the item, so the new credentials request the same quality
            // the item already carries. The false flag is passed as is.
            vidAuth.setQuality(mediaInfo.getQuality(), false);
            // The item must hold the new auth before it is handed to the manager below.
            mediaInfo.setmVidAuth(vidAuth);
            // With track info, the item goes straight to startDownload. Without it, the item goes
            // through prepareDownloadByQuality.
            if (mediaInfo.getTrackInfo() != null) {
                if (action == 1) {
                    CourseVideoActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    CourseVideoActivity.getDownloadManager(activity).startDownload(mediaInfo);
                }
            } else {
                if (action == 1) {
                    CourseVideoActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    // Receives the same course, cover, group, user, speaker and icon data as the
                    // first-time prepare, plus the item and the action, but no position.
                    CourseVideoActivity.getDownloadManager(activity).prepareDownloadByQuality(mediaInfo, action, vidAuth, activity.courseId, CourseVideoActivity.getCourseGroup(activity).getCourseName(),
                            CourseVideoActivity.getCourseCover(activity), CourseVideoActivity.getCourseGroup(activity).getName(), AppPreferences.getUserId(), CourseVideoActivity.getLiveDetails(activity).getSpeakerName(), CourseVideoActivity.getCourseIcon(activity), "3");
                }
            }
        } else {
            // Concatenating with "" turns a null message into the text "null".
            ToastUtils.showText("" + response.body().message);
        }
    }
}
