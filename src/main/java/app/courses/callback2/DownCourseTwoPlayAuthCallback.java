/*
 * Handles the play-auth reply that a download action on the course download screen waits for. It
 * builds a VidAuth from the returned video id and auth token and attaches it to the media item. It
 * then stops, starts or prepares that item through the activity's download manager. When the reply
 * data is null, nothing happens. Action 1 always stops the download. Any other action either
 * starts an item whose track info is already known, or asks the manager to prepare the item by
 * quality using course metadata read from the activity.
 */
package app.courses.callback2;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.DownCourseTwoActivity;

import app.user.AppPreferences;

public class DownCourseTwoPlayAuthCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final DownCourseTwoActivity activity;
    public final AliyunDownloadMediaInfo mediaInfo;
    /**
     * Action code from the caller: 1 stops the download, and any other value is passed as the
     * second argument of prepareDownloadByQuality when the track is not yet known.
     */
    public final int action;
    /**
     * Index into the activity's course item list, read only when preparing a download to supply
     * course and video ids and names.
     */
    public final int position;

    public DownCourseTwoPlayAuthCallback(DownCourseTwoActivity activity, AliyunDownloadMediaInfo mediaInfo,
                                         int action, int position) {
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            VideoPlayAuthBean playAuthBean = response.body().data;
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            vidAuth.setVid(playAuthBean.getAliyunVideoId());
            vidAuth.setPlayAuth(playAuthBean.getPlayAuth());
            // The auth is set on the media item before any manager call below, since every one of
            // those calls receives this same mediaInfo.
            mediaInfo.setmVidAuth(vidAuth);

            // With track info already present, a plain start is enough; without it, the item goes
            // through the prepare path instead.
            if (mediaInfo.getTrackInfo() != null) {
                if (action == 1) {
                    DownCourseTwoActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    DownCourseTwoActivity.getDownloadManager(activity).startDownload(mediaInfo);
                }
            } else {
                if (action == 1) {
                    DownCourseTwoActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    // Course and video fields come from the row at position, while speaker and
                    // label come from the activity's single course item; the last argument is the
                    // fixed string "1".
                    DownCourseTwoActivity.getDownloadManager(activity).prepareDownloadByQuality(mediaInfo, action, vidAuth,
                            DownCourseTwoActivity.getCourseItems(activity).get(position).getCourseID(),
                            DownCourseTwoActivity.getCourseItems(activity).get(position).getCourseName(),
                            DownCourseTwoActivity.getCourseItems(activity).get(position).getVideoItemId(),
                            DownCourseTwoActivity.getCourseItems(activity).get(position).getVideoname(), AppPreferences.getUserId(),
                            DownCourseTwoActivity.getCourseItem(activity).getSpeakName(),
                            DownCourseTwoActivity.getCourseItem(activity).getLableName(), "1");
                }
            }
        }
    }
}
