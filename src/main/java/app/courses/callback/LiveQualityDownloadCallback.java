/*
 * Finishes a download action on one live-course video once its play credential arrives. It builds
 * a VidAuth from the returned video id and credential, copies the media info's quality onto it and
 * attaches it to that media info. Action 1 always stops the download; any other action starts it
 * when track information is already present, or otherwise prepares it through
 * prepareDownloadByQuality with the fragment's currently selected section, speaker and live id. A
 * null data object leaves everything unchanged.
 */
package app.courses.callback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.Fragment.CourseLiveDetailsFragment;

import app.user.AppPreferences;

/**
 * 请求获取视频下载的回调(针对参数qualities,质量)
 */
public class LiveQualityDownloadCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseLiveDetailsFragment liveDetailsFragment;
    public final AliyunDownloadMediaInfo mediaInfo;
    /**
     * Action code chosen by the caller; only 1 is treated specially, and in the prepare path the
     * same value is also passed as prepareDownloadByQuality's second argument.
     */
    public final int action;

    public LiveQualityDownloadCallback(CourseLiveDetailsFragment courseLiveDetailsFragment, AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int action) {
        this.liveDetailsFragment = courseLiveDetailsFragment;
        this.mediaInfo = aliyunDownloadMediaInfo;
        this.action = action;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            VideoPlayAuthBean authBean = response.body().data;
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            vidAuth.setVid(authBean.getAliyunVideoId());
            vidAuth.setPlayAuth(authBean.getPlayAuth());
            // The quality is taken from the existing media info, so the rebuilt credential keeps
            // the quality already recorded there.
            vidAuth.setQuality(mediaInfo.getQuality(), false);
            mediaInfo.setmVidAuth(vidAuth);
            if (mediaInfo.getTrackInfo() != null) {
                // 已有清晰度信息时直接停止或开始下载
                if (action == 1) {
                    CourseLiveDetailsFragment.getDownloadManager(liveDetailsFragment).stopDownload(mediaInfo);
                } else {
                    CourseLiveDetailsFragment.getDownloadManager(liveDetailsFragment).startDownload(mediaInfo);
                }

            } else {
                // Without track information a stop still goes straight to the manager, while any
                // other action must prepare first. The section id and name are read from the
                // selected index when the reply arrives, so a selection changed in the meantime
                // decides which section is recorded.
                if (action == 1) {
                    CourseLiveDetailsFragment.getDownloadManager(liveDetailsFragment).stopDownload(mediaInfo);
                } else {
                    CourseLiveDetailsFragment.getDownloadManager(liveDetailsFragment).prepareDownloadByQuality(mediaInfo, action, vidAuth,
                            liveDetailsFragment.courseId, liveDetailsFragment.courseTitle,
                            CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(CourseLiveDetailsFragment.getSelectedIndex(liveDetailsFragment)).getId(),
                            CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(CourseLiveDetailsFragment.getSelectedIndex(liveDetailsFragment)).getName(),
                            AppPreferences.getUserId(), CourseLiveDetailsFragment.getDetails(liveDetailsFragment).getSpeakerName(),
                            CourseLiveDetailsFragment.getLiveId(liveDetailsFragment),
                            "2");
                }
            }
        }
    }
}
