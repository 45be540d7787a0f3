/*
 * Prepares the download of a media entry chosen by the caller once its play credential arrives. It
 * builds a VidAuth with the player's region, the returned video id and the credential, then calls
 * prepareDownloadByQuality with 0 as the second argument and the section selected when the reply
 * arrives. A null data object shows the server message as a toast, and request errors are passed
 * to the fragment.
 */
package app.courses.callback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.CourseLiveDetailsFragment;

import app.user.AppPreferences;

/***
 * 请求获取视频下载的回调
 */
public class LiveVideoPrepareCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    public final CourseLiveDetailsFragment liveDetailsFragment;
    /**
     * Media entry being prepared; it is passed on to the download manager as given, and unlike
     * LiveQualityDownloadCallback no quality from it is copied onto the VidAuth.
     */
    public final AliyunDownloadMediaInfo mediaInfo;

    public LiveVideoPrepareCallback(CourseLiveDetailsFragment courseLiveDetailsFragment, AliyunDownloadMediaInfo mediaInfo) {
        this.liveDetailsFragment = courseLiveDetailsFragment;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        if (response.body().data != null) {
            VideoPlayAuthBean authBean = response.body().data;
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            // The region is set before the vid and auth, the same as in CourseVideoPrepareCallback.
            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            vidAuth.setVid(authBean.getAliyunVideoId());
            vidAuth.setPlayAuth(authBean.getPlayAuth());
            // This call expects the fragment's download manager to exist, as it is made without
            // the null check used in LiveVideoDownloadCallback. The second argument is fixed at 0,
            // where LiveQualityDownloadCallback passes its action value.
            CourseLiveDetailsFragment.getDownloadManager(liveDetailsFragment).prepareDownloadByQuality(mediaInfo, 0, vidAuth,
                    liveDetailsFragment.courseId, liveDetailsFragment.courseTitle,
                    CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(CourseLiveDetailsFragment.getSelectedIndex(liveDetailsFragment)).getId(),
                    CourseLiveDetailsFragment.getSectionList(liveDetailsFragment).get(CourseLiveDetailsFragment.getSelectedIndex(liveDetailsFragment)).getName(),
                    AppPreferences.getUserId(), CourseLiveDetailsFragment.getDetails(liveDetailsFragment).getSpeakerName(),
                    CourseLiveDetailsFragment.getLiveId(liveDetailsFragment),
                    "2");
        } else {
            // A null message is shown as the text "null" because of the empty-string
            // concatenation.
            ToastUtils.showText("" + response.body().message);
        }
    }

    @Override
    public void onError(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // Error handling is left to the fragment's onRequestError, which is called with false as
        // its first argument.
        liveDetailsFragment.onRequestError(false, response);
    }
}
