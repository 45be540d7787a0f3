/*
 * Carries out a download action for one quality once a play auth has been fetched. It builds a
 * VidAuth from the server's video id and play auth and attaches it to the given media info. It
 * then stops, starts or prepares the download through the activity's download manager. A
 * downloadType of 1 means stop in both branches. Other values start the item when track info
 * exists, or prepare it for that quality when track info is missing. Null data only shows the
 * server message.
 */
package app.course.playback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

import app.user.AppPreferences;

public class QualityDownloadCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseStuPlayBackActivity activity;
    public final AliyunDownloadMediaInfo mediaInfo;
    public final int downloadType;

    public QualityDownloadCallback(CourseStuPlayBackActivity activity, AliyunDownloadMediaInfo mediaInfo,
                                   int downloadType) {
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.downloadType = downloadType;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        VideoPlayAuthBean mVideoPlayAuthBean = response.body().data;
        if (mVideoPlayAuthBean != null) {
            VidAuth mVidAuth = new VidAuth();
            // Vid and play auth are first set to empty strings and then overwritten with the
            // server values below. The region comes from the player's fixed parameter.
            mVidAuth.setVid("");
            mVidAuth.setPlayAuth("");
            mVidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            mVidAuth.setVid(mVideoPlayAuthBean.getAliyunVideoId());
            mVidAuth.setPlayAuth(mVideoPlayAuthBean.getPlayAuth());
            // The auth takes its quality from the media info, so the request matches the quality
            // the user picked.
            mVidAuth.setQuality(mediaInfo.getQuality(), false);
            mediaInfo.setmVidAuth(mVidAuth);

            // Whether track info is present decides between starting the item directly and
            // preparing it first.
            if (mediaInfo.getTrackInfo() != null) {
                if (downloadType == 1) {
                    CourseStuPlayBackActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    CourseStuPlayBackActivity.getDownloadManager(activity).startDownload(mediaInfo);
                }
            } else {
                if (downloadType == 1) {
                    CourseStuPlayBackActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    // Preparing a download needs the course context: course id, course name, item
                    // id and name, user id, lecturer and live session id, plus downloadType and
                    // the fixed tag "3".
                    CourseStuPlayBackActivity.getDownloadManager(activity).prepareDownloadByQuality(mediaInfo, downloadType, mVidAuth, activity.courseId, CourseStuPlayBackActivity.getCourseLive(activity).getCourseName(),
                            CourseStuPlayBackActivity.getCourseLive(activity).getId(), CourseStuPlayBackActivity.getCourseLive(activity).getName(),
                            AppPreferences.getUserId(), CourseStuPlayBackActivity.getCourseLive(activity).getLecturer(), CourseStuPlayBackActivity.getLiveSessionId(activity), "3");
                }
            }
        } else {
            // Concatenating with an empty string means a null message is shown as the text "null"
            // instead of failing.
            ToastUtils.showText(response.body().message + "");
        }
    }
}
