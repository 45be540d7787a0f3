/*
 * After a score is submitted successfully, swaps the scoring control for the score text. When the
 * homework belongs to another user, it also sends that user a "homework was scored" notification
 * with the course, courseware and job ids.
 */
package app.course.detail.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.CoursejobFileDetailsActivity;

import app.user.AppPreferences;

public class ScoreSubmitCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CoursejobFileDetailsActivity activity;
    public final String score;

    public ScoreSubmitCallback(CoursejobFileDetailsActivity activity, String score) {
        this.activity = activity;
        this.score = score;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        ToastUtils.showText("评分成功");
        activity.tv_pingfen.setVisibility(View.GONE);
        activity.tvTeacherFenshu.setVisibility(View.VISIBLE);
        // The text uses the locally submitted score string, not the response. A score of "90"
        // shows as "讲师评分：90分".
        activity.tvTeacherFenshu.setText("讲师评分：" + score + "分");

        // No notification is sent when the signed-in user owns this homework.
        if (!String.valueOf(CoursejobFileDetailsActivity.getDetails(activity).getUserId()).equals(AppPreferences.getUserId())) {
            // Message type "7" goes to the homework owner. Course id, courseware id, three blanks,
            // "0" and the job id follow.
            CoursejobFileDetailsActivity.relayMessageWithId(activity,
                    CoursejobFileDetailsActivity.getDetails(activity).getUserId(),
                    "学员作业被评分", "7",
                    String.valueOf(CoursejobFileDetailsActivity.getDetails(activity).getCourseid()),
                    String.valueOf(CoursejobFileDetailsActivity.getDetails(activity).getCoursewareId()),
                    "", "", "", "0",
                    String.valueOf(activity.jobId));
        }
    }
}
