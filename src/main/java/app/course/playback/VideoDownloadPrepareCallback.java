/*
 * Starts preparing a download of the current playback once a play auth arrives. A new VidAuth is
 * given the server's video id and play auth plus the player's region. The activity's download
 * manager then receives it together with the course and user details. Nothing happens when the
 * data is null or the download manager has not been created yet.
 */
package app.course.playback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

import app.user.AppPreferences;

public class VideoDownloadPrepareCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseStuPlayBackActivity activity;

    public VideoDownloadPrepareCallback(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        VideoPlayAuthBean mVideoPlayAuthBean = response.body().data;
        if (mVideoPlayAuthBean != null) {
            VidAuth mVidAuth = new VidAuth();
            mVidAuth.setVid("");
            mVidAuth.setPlayAuth("");
            mVidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            mVidAuth.setVid(mVideoPlayAuthBean.getAliyunVideoId());
            mVidAuth.setPlayAuth(mVideoPlayAuthBean.getPlayAuth());
            // Besides the course details, the call passes the fixed tags "3" and "2" and the
            // activity's progress percent plus one, e.g. 0 becomes 1.
            if (CourseStuPlayBackActivity.getDownloadManager(activity) != null) {
                CourseStuPlayBackActivity.getDownloadManager(activity).prepareDownload(mVidAuth, activity.courseId, CourseStuPlayBackActivity.getCourseLive(activity).getCourseName(),
                        CourseStuPlayBackActivity.getCourseLive(activity).getId(), CourseStuPlayBackActivity.getCourseLive(activity).getName(), AppPreferences.getUserId(),
                        CourseStuPlayBackActivity.getCourseLive(activity).getLecturer(), CourseStuPlayBackActivity.getLiveSessionId(activity), "3", "2", CourseStuPlayBackActivity.getProgressPercent(activity) + 1);
            }
        }
    }
}
