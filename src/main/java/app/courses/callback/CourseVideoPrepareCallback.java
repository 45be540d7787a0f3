/*
 * Refreshes the play auth for an existing download entry. With data, it builds a VidAuth and
 * passes it to prepareDownloadByQuality. The call also carries the stored media info and the
 * fragment's current course and section details. Missing data shows the server message, and errors
 * are passed to the fragment.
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
import com.project.courses.Fragment.CourseDetailsFragment;

import app.user.AppPreferences;

/**
 * 视频点播下载回调类
 */
public class CourseVideoPrepareCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {

    /**
     * Supplies course id, title, image, description, sections and selected index, all read when
     * the reply arrives.
     */
    public final CourseDetailsFragment courseDetailsFragment;
    /**
     * The download entry given at construction. It is passed back unchanged as the first argument
     * to prepareDownloadByQuality.
     */
    public final AliyunDownloadMediaInfo mediaInfo;

    /**
     * Calls JsonCallback's no-argument constructor implicitly, so no context reaches the base
     * class.
     */
    public CourseVideoPrepareCallback(CourseDetailsFragment courseDetailsFragment, AliyunDownloadMediaInfo mediaInfo) {
        this.courseDetailsFragment = courseDetailsFragment;
        this.mediaInfo = mediaInfo;
    }

    /**
     * Unlike CourseVideoDownloadCallback, the download manager is not checked for null here. No
     * 1-based section position or empty-string argument is passed either.
     */
    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // Only a non-null data payload prepares a download. Otherwise the server message is shown,
        // and "null" appears when the message is null.
        if (response.body().data != null) {
            VideoPlayAuthBean authBean = response.body().data;
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            // The region is set here and in LiveVideoPrepareCallback. LiveVideoDownloadCallback
            // sets no region.
            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            // Vid and play auth come straight from the response and replace the empty strings set
            // just above.
            vidAuth.setVid(authBean.getAliyunVideoId());
            vidAuth.setPlayAuth(authBean.getPlayAuth());
            // The section id and name come from the fragment's selected index when the response
            // arrives. If the selection changes while the request is pending, the download is
            // tagged with the newer section. The quality argument is 0, and "1" goes where the
            // live callbacks pass "2".
            CourseDetailsFragment.getDownloadManager(courseDetailsFragment).prepareDownloadByQuality(mediaInfo, 0, vidAuth,
                    courseDetailsFragment.courseId, courseDetailsFragment.courseTitle,
                    CourseDetailsFragment.getSections(courseDetailsFragment).get(CourseDetailsFragment.getSelectedIndex(courseDetailsFragment)).getId(),
                    CourseDetailsFragment.getSections(courseDetailsFragment).get(CourseDetailsFragment.getSelectedIndex(courseDetailsFragment)).getVideoName(),
                    AppPreferences.getUserId(), CourseDetailsFragment.getCourseImage(courseDetailsFragment),
                    CourseDetailsFragment.getCourseDesc(courseDetailsFragment), "1");

        } else {
            ToastUtils.showText("" + response.body().message);
        }
    }

    @Override
    public void onError(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // Errors are handed to the fragment with false as the first argument.
        courseDetailsFragment.onRequestError(false, response);
    }
}
