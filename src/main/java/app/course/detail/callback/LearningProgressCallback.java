/*
 * Turns loaded learning progress into a target for the activity's progress runnable. It then
 * starts that runnable on the activity's handler after 10 ms.
 */
package app.course.detail.callback;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.CourseMapDetailsActivity;

public class LearningProgressCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final CourseMapDetailsActivity activity;

    public LearningProgressCallback(CourseMapDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        if (response.body().data != null) {
            NameIdBean bean = response.body().data;
            // The target is one past the progress, so a progress of 40 stores 41.
            activity.requiredState = bean.getLearningprogress()+1;
            CourseMapDetailsActivity.getHandler(activity).postDelayed(CourseMapDetailsActivity.getProgressRunnable(activity), 10);
        }
        // The refresh runs whether or not progress data arrived.
        activity.refreshUI(true);
    }
}
