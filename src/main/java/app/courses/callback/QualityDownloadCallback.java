/*
 * Finishes a download action once play authorization for a video arrives. It builds a VidAuth from
 * the response's video id and play auth, the configured region and the item's quality, then stores
 * it on the media item. The fragment's download manager then stops the item when action is 1.
 * Otherwise it starts an item that already has track info, or prepares one without it, using the
 * section at the fragment's selected index for the id and name.
 */
package app.courses.callback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.Fragment.CourseDetailsFragment;

import app.user.AppPreferences;

public class QualityDownloadCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {
    public final CourseDetailsFragment fragment;
    public final AliyunDownloadMediaInfo mediaInfo;
    /**
     * 1 means stop; any other value starts or prepares.
     */
    public final int action;

    public QualityDownloadCallback(CourseDetailsFragment fragment, AliyunDownloadMediaInfo mediaInfo, int action) {
        super();
        this.fragment = fragment;
        this.mediaInfo = mediaInfo;
        this.action = action;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // With null data nothing happens and the item keeps its previous auth.
        if (response.body().data != null) {
            VideoPlayAuthBean authBeanData = response.body().data;
            VidAuth vidAuth = new VidAuth();
            // Vid and play auth are first set empty and then overwritten below with the values
            // from the response.
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            vidAuth.setVid(authBeanData.getAliyunVideoId());
            vidAuth.setPlayAuth(authBeanData.getPlayAuth());
            vidAuth.setQuality(mediaInfo.getQuality(), false);
            mediaInfo.setmVidAuth(vidAuth);
            // With track info, a non-stop action goes straight to startDownload; without it,
            // prepareDownloadByQuality is used instead.
            if (mediaInfo.getTrackInfo() != null) {
                if (action == 1) {
                    CourseDetailsFragment.getDownloadManager(fragment).stopDownload(mediaInfo);
                } else {
                    CourseDetailsFragment.getDownloadManager(fragment).startDownload(mediaInfo);
                }
            } else {
                if (action == 1) {
                    CourseDetailsFragment.getDownloadManager(fragment).stopDownload(mediaInfo);
                } else {
                    // The section id and name come from getSelectedIndex, which must still be
                    // within getSections() when this response arrives.
                    CourseDetailsFragment.getDownloadManager(fragment).prepareDownloadByQuality(mediaInfo
                            , action
                            , vidAuth
                            , fragment.courseId
                            , fragment.courseTitle
                            , CourseDetailsFragment.getSections(fragment).get(CourseDetailsFragment.getSelectedIndex(fragment)).getId()
                            , CourseDetailsFragment.getSections(fragment).get(CourseDetailsFragment.getSelectedIndex(fragment)).getVideoName()
                            , AppPreferences.getUserId()
                            , CourseDetailsFragment.getCourseImage(fragment)
                            , CourseDetailsFragment.getCourseDesc(fragment)
                            , "1");
                }
            }
        }
    }
}
