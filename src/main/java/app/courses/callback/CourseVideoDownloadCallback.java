/*
 * Handles the play-auth reply for a course video download. Success with data builds a VidAuth from
 * the fixed region plus the returned video id and auth. It then asks the fragment's download
 * manager to prepare a download for the selected section, tagged with course, user and section
 * details. Errors go to the fragment's onRequestError.
 */
package app.courses.callback;

import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.CourseDetailsFragment;

import app.user.AppPreferences;

/**
 * Builds a VidAuth from a play-auth response and prepares a download for the currently selected
 * section.
 */
public class CourseVideoDownloadCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {
    /**
     * Held strongly for the life of the request. Its course id, title and static accessors supply
     * every download field except the user id.
     */
    public final CourseDetailsFragment fragment;

    public CourseVideoDownloadCallback(CourseDetailsFragment fragment) {
        // Uses JsonCallback's no-argument constructor, so no context is passed to the base class.
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // The first argument is always false here. The fragment decides how to report the failed
        // response.
        fragment.onRequestError(false, response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
        // Only data is checked. The body itself is read without a null check, in this branch and
        // in the message branch.
        if (response.body().data != null) {
            // Sections, selected index, image and description are all read from the fragment when
            // the reply arrives, not when the request was made.
            VideoPlayAuthBean authBeanData = response.body().data;
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid("");
            vidAuth.setPlayAuth("");
            // The region comes from the player's fixed parameter. The vid and auth come from the
            // response.
            vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
            vidAuth.setVid(authBeanData.getAliyunVideoId());
            vidAuth.setPlayAuth(authBeanData.getPlayAuth());
            // With no download manager, the response is dropped without any message.
            if (CourseDetailsFragment.getDownloadManager(fragment) != null) {
                // selectedIndex must be a valid index into sections. The last argument is that
                // index as a 1-based position, e.g. index 0 is passed as 1.
                CourseDetailsFragment.getDownloadManager(fragment).prepareDownload(vidAuth
                        , fragment.courseId
                        , fragment.courseTitle
                        , CourseDetailsFragment.getSections(fragment).get(CourseDetailsFragment.getSelectedIndex(fragment)).getId()
                        , CourseDetailsFragment.getSections(fragment).get(CourseDetailsFragment.getSelectedIndex(fragment)).getVideoName()
                        , AppPreferences.getUserId()
                        , CourseDetailsFragment.getCourseImage(fragment)
                        , CourseDetailsFragment.getCourseDesc(fragment)
                        , "1"
                        , ""
                        , CourseDetailsFragment.getSelectedIndex(fragment) + 1);
            }
        } else {
            // Null data is reported by showing the server's message.
            ToastUtils.showText(response.body().message);
        }
    }
}
