/*
 * Starts preparing a new download of the live course's selected video once its play credential
 * arrives. It builds a VidAuth from the returned video id and credential and passes it to the
 * fragment's download manager together with the course, section, user, speaker and live id.
 * Nothing is prepared if the download manager is null, and a null data object shows the server
 * message as a toast.
 */
package app.courses.callback;

import com.aliyun.player.source.VidAuth;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.CourseLiveDetailsFragment;

import app.user.AppPreferences;

/**
 * 获取播放凭证后准备下载的回调
 */
public class LiveVideoDownloadCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseLiveDetailsFragment liveDetailsFragment;

    public LiveVideoDownloadCallback(CourseLiveDetailsFragment courseLiveDetailsFragment) {
        this.liveDetailsFragment = courseLiveDetailsFragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            VideoPlayAuthBean authBean = response.body().data;
            VidAuth vidAuth = new VidAuth();
            // Unlike LiveVideoPrepareCallback, no region is set on this VidAuth.
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            vidAuth.setVid(authBean.getAliyunVideoId());
            vidAuth.setPlayAuth(authBean.getPlayAuth());
            if (CourseLiveDetailsFragment.getDownloadManager(liveDetailsFragment) != null) {
                // The section comes from the selected index at response time. "2" fills the slot
                // where CourseVideoPrepareCallback passes "1". The last argument is the 1-based
                // position, so selected index 0 sends 1.
                CourseLiveDetailsFragment.getDownloadManager(liveDetailsFragment).prepareDownload(vidAuth,
                        liveDetailsFragment.courseId, liveDetailsFragment.courseTitle,
                        CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(CourseLiveDetailsFragment.getSelectedIndex(liveDetailsFragment)).getId(),
                        CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(CourseLiveDetailsFragment.getSelectedIndex(liveDetailsFragment)).getName(),
                        AppPreferences.getUserId(), CourseLiveDetailsFragment.getDetails(liveDetailsFragment).getSpeakerName(),
                        CourseLiveDetailsFragment.getLiveId(liveDetailsFragment),
                        "2",
                        "", CourseLiveDetailsFragment.getSelectedIndex(liveDetailsFragment) + 1);
            }
        } else {
            // Concatenating with an empty string turns a null message into the text "null" rather
            // than throwing.
            ToastUtils.showText("" + response.body().message);
        }
    }
}
