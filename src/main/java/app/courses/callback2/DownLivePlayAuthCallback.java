/*
 * Completes a pending download action on the live download screen once play-auth data arrives. The
 * returned video id and auth token become a VidAuth stored on the media item. Action 1 then stops
 * the item. Other actions start it if its track info is known, or otherwise prepare it by quality
 * with course fields from the activity. A null data field leaves everything untouched.
 */
package app.courses.callback2;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.DownLiveTwoActivity;

import app.user.AppPreferences;

public class DownLivePlayAuthCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final DownLiveTwoActivity activity;
    public final AliyunDownloadMediaInfo mediaInfo;
    /**
     * Caller's action code: 1 means stop, and any other value doubles as the quality argument
     * handed to prepareDownloadByQuality.
     */
    public final int action;
    /**
     * Row index into the activity's course items, used only on the prepare path.
     */
    public final int position;

    public DownLivePlayAuthCallback(DownLiveTwoActivity activity, AliyunDownloadMediaInfo mediaInfo,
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
            // Attaching the auth first matters because the stop, start and prepare calls below all
            // take this mediaInfo.
            mediaInfo.setmVidAuth(vidAuth);

            // No track info means the item was never prepared, so a start is not attempted and a
            // quality-based prepare is used instead.
            if (mediaInfo.getTrackInfo() != null) {
                if (action == 1) {
                    DownLiveTwoActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    DownLiveTwoActivity.getDownloadManager(activity).startDownload(mediaInfo);
                }
            } else {
                if (action == 1) {
                    DownLiveTwoActivity.getDownloadManager(activity).stopDownload(mediaInfo);
                } else {
                    // Ids and names for the course and video come from the row at position;
                    // speaker and label come from the activity's course item; the trailing
                    // argument is always "1".
                    DownLiveTwoActivity.getDownloadManager(activity).prepareDownloadByQuality(mediaInfo, action, vidAuth,
                            DownLiveTwoActivity.getCourseItems(activity).get(position).getCourseID(),
                            DownLiveTwoActivity.getCourseItems(activity).get(position).getCourseName(),
                            DownLiveTwoActivity.getCourseItems(activity).get(position).getVideoItemId(),
                            DownLiveTwoActivity.getCourseItems(activity).get(position).getVideoname(), AppPreferences.getUserId(),
                            DownLiveTwoActivity.getCourseItem(activity).getSpeakName(),
                            DownLiveTwoActivity.getCourseItem(activity).getLableName(), "1");
                }
            }
        }
    }
}
