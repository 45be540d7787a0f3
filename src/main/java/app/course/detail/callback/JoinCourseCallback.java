/*
 * Marks the course as joined once the join request succeeds. A message is sent, the join button is
 * hidden, and learn state 1 is stored and handed to the file fragment.
 */
package app.course.detail.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.CourseMapDetailsActivity;

import app.user.AppPreferences;

public class JoinCourseCallback extends JsonCallback<LzyResponse<Object>> {

    public final CourseMapDetailsActivity activity;

    public JoinCourseCallback(CourseMapDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        CourseMapDetailsActivity.callSendUMengMessage(activity, AppPreferences.getUserId(), "加入知识地图（讲师）", "3", String.valueOf(activity.courseId), "", "", "", "", "0", "");

        ToastUtils.showText("加入成功");
        activity.tv_join.setVisibility(View.GONE);
        // The state is set before it is read back, so the fragment always receives 1.
        CourseMapDetailsActivity.setLearnState(activity, 1);
        activity.fileFragment.setJoinStatus(CourseMapDetailsActivity.getLearnState(activity));
    }
}
