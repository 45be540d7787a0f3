/*
 * Updates the homework screen after a score is submitted and notifies the homework's owner. The
 * score shown is the one passed in, not one read from the response.
 */
package app.course.detail.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.CoursejobVideoDetailsActivity;

import app.user.AppPreferences;

public class HomeworkScoreCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CoursejobVideoDetailsActivity activity;
    public final String score;

    public HomeworkScoreCallback(CoursejobVideoDetailsActivity activity, String score) {
        this.activity = activity;
        this.score = score;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        ToastUtils.showText("评分成功");
        activity.tv_pingfen.setVisibility(View.GONE);
        activity.tvFenshu.setVisibility(View.VISIBLE);
        activity.tvFenshu.setText("讲师评分：" + score + "分");
        // Owner and current user are compared as strings. The 学员作业被评分 message goes out only when
        // someone other than the owner gave the score. It carries the course, courseware and
        // targetId values.
        if (!String.valueOf(CoursejobVideoDetailsActivity.getJobDetails(activity).getUserId()).equals(AppPreferences.getUserId())) {
            CoursejobVideoDetailsActivity.sendMessageFromActivity(activity, CoursejobVideoDetailsActivity.getJobDetails(activity).getUserId(), "学员作业被评分", "7",
                    String.valueOf(CoursejobVideoDetailsActivity.getJobDetails(activity).getCourseid()), String.valueOf(CoursejobVideoDetailsActivity.getJobDetails(activity).getCoursewareId()), "", "", "",
                    "0", String.valueOf(activity.targetId));
        }
    }
}
