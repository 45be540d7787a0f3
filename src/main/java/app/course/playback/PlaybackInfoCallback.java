/*
 * Applies the playback course details from the server to CourseStuPlayBackActivity. It stores the
 * CourseLiveBean and fills the name, lecturer, learner count and praise widgets. It then looks up
 * any saved download for this course and runs the activity's follow-up steps in order: updateInfo,
 * requestLiveCourse, setupFragments and setPlaySource. All of these run only after the bean is
 * stored on the activity. With null data nothing happens.
 */
package app.course.playback;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.R;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;
import com.project.courses.student.bean.CourseLiveBean;

public class PlaybackInfoCallback extends JsonCallback<LzyResponse<CourseLiveBean>> {

    public final CourseStuPlayBackActivity activity;

    public PlaybackInfoCallback(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseLiveBean>> response) {
        if (response.body().data != null) {
            CourseStuPlayBackActivity.setCourseLive(activity, response.body().data);
            activity.tvName.setText(CourseStuPlayBackActivity.getCourseLive(activity).getName());
            if (CourseStuPlayBackActivity.getCourseLive(activity).getLecturer() != null) {
                activity.tvTeacherName.setText(CourseStuPlayBackActivity.getCourseLive(activity).getLecturer() + "");
            }
            // An isDownload value of 1 shows the progress view. Any other value sets it to
            // INVISIBLE, which hides the view but keeps its layout space.
            if (CourseStuPlayBackActivity.getCourseLive(activity).getIsDownload() == 1) {
                activity.cpProgress.setVisibility(View.VISIBLE);
            } else {
                activity.cpProgress.setVisibility(View.INVISIBLE);
            }
            activity.tvPeople.setText("" + CourseStuPlayBackActivity.getCourseLive(activity).getLearnCnt() + "人学习");
            // The praise count is stored in the activity's lastPosition field and displayed from
            // there. PlaybackPraiseCallback later raises or lowers this same value.
            CourseStuPlayBackActivity.setLastPosition(activity, CourseStuPlayBackActivity.getCourseLive(activity).getPraiseCnt());
            activity.tvPriseCount.setText("" + CourseStuPlayBackActivity.getLastPosition(activity));
            // An isPraise value of 1 sets the praised flag and the filled icon; any other value
            // clears the flag and shows the outline icon.
            if (CourseStuPlayBackActivity.getCourseLive(activity).getIsPraise() == 1) {
                CourseStuPlayBackActivity.setPraised(activity, true);
                activity.ivPrise.setImageResource(R.mipmap.icon_prise);
            } else {
                CourseStuPlayBackActivity.setPraised(activity, false);
                activity.ivPrise.setImageResource(R.mipmap.icon_unprise);
            }
            // The lecturer id string is parsed as an int and stored as the play position. An empty
            // or null value skips this step. A non-numeric value makes parseInt throw
            // NumberFormatException, which stops the steps below.
            if (!TextUtils.isEmpty(CourseStuPlayBackActivity.getCourseLive(activity).getLecturerid())) {
                CourseStuPlayBackActivity.setPlayPosition(activity, Integer.parseInt(CourseStuPlayBackActivity.getCourseLive(activity).getLecturerid()));
            }
            // Saved downloads are keyed by the course id converted to a string. A missing key
            // gives null, and that null is passed to updateInfo as it is.
            AliyunDownloadMediaInfo mediaInfo = CourseStuPlayBackActivity.getDownloadInfoMap(activity).get(String.valueOf(CourseStuPlayBackActivity.getCourseLive(activity).getId()));
            activity.updateInfo(mediaInfo);
            CourseStuPlayBackActivity.requestLiveCourse(activity);
            CourseStuPlayBackActivity.setupFragments(activity);
            activity.setPlaySource();
        }
    }
}
