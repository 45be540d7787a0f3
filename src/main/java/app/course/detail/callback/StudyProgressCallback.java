/*
 * Reads the user's last study position for the course map details screen. It stores chapter,
 * duration and watch record on the activity and labels the study button to continue or to start.
 */
package app.course.detail.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.CourseMapDetailsActivity;

public class StudyProgressCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final CourseMapDetailsActivity activity;

    public StudyProgressCallback(CourseMapDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        if (response.body().data != null) {
            NameIdBean bean = response.body().data;
            CourseMapDetailsActivity.setChapterId(activity, bean.getCoursewareType());
            // coursewareId must hold a decimal integer here, or Integer.parseInt throws
            // NumberFormatException.
            CourseMapDetailsActivity.setCourseDuration(activity, Integer.parseInt(bean.getCoursewareId()));
            if (bean.getName() != null) {
                CourseMapDetailsActivity.setWatchRecordInfo(activity, bean.getName());
            }
            activity.tv_studyed.setText("继续学习");
        } else {
            activity.tv_studyed.setText("开始学习");
        }
        activity.refreshUI(true);
    }
}
