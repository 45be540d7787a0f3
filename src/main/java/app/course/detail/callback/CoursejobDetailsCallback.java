/*
 * Shows a loaded homework record on the homework video screen. The record is stored on the
 * activity, then the score area is set from whether a score exists and from the user role. In mode
 * 1 the title, job view and play source are also set up.
 */
package app.course.detail.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.CoursejobVideoDetailsActivity;
import com.project.courses.student.bean.CourseJVDetailsBean;

public class CoursejobDetailsCallback extends JsonCallback<LzyResponse<CourseJVDetailsBean>> {
    public final CoursejobVideoDetailsActivity activity;
    public final int mode;

    public CoursejobDetailsCallback(CoursejobVideoDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseJVDetailsBean>> response) {
        // The refresh runs before the null check, so it happens even when no data came back.
        activity.refreshUI(true);
        if (response.body().data != null) {
            CoursejobVideoDetailsActivity.setJobDetails(activity, response.body().data);
            if (CoursejobVideoDetailsActivity.getJobDetails(activity).getHomeworkScore() == null) {
                // With no score yet, role "1" gets the scoring entry tv_pingfen. Any other role
                // sees the 讲师暂未评分 notice instead.
                if(activity.userRole.equals("1")){
                    activity.tv_pingfen.setVisibility(View.VISIBLE);
                    activity.tvFenshu.setVisibility(View.GONE);
                }else{
                    activity.tv_pingfen.setVisibility(View.GONE);
                    activity.tvFenshu.setVisibility(View.VISIBLE);
                    activity.tvFenshu.setText("讲师暂未评分");
                }
            } else {
                activity.tv_pingfen.setVisibility(View.GONE);
                activity.tvFenshu.setVisibility(View.VISIBLE);
                activity.tvFenshu.setText("讲师评分：" + CoursejobVideoDetailsActivity.getJobDetails(activity).getHomeworkScore() + "分");
            }

            // Other modes only update the score area. Mode 1 also builds the job view before
            // setPlaySource.
            if (mode == 1) {
                activity.tv_job.setText(CoursejobVideoDetailsActivity.getJobDetails(activity).getNickname() + "的作业");
                CoursejobVideoDetailsActivity.initJobView(activity);
                activity.setPlaySource();
            }
        }
    }
}
