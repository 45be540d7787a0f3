/*
 * Applies a loaded course group to the teacher job activity. It stores the group and its homework
 * type, sets the title from that type, and builds the pages. It then shows the group name, stores
 * the speaker id and asks the activity to load speaker details. The UI is refreshed whether or not
 * data came back.
 */
package teacher.job.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;

public class CourseTeacherJobLoadCallback extends JsonCallback<LzyResponse<CourseGroupBean>> {
    public final CourseTeacherJobActivity activity;

    public CourseTeacherJobLoadCallback(CourseTeacherJobActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseGroupBean>> response) {

        // With null data, none of the fields below change, but refreshUI(true) at the end still
        // runs.
        if (response.body().data != null) {

            CourseTeacherJobActivity.setCourseGroup(activity, response.body().data);
            CourseTeacherJobActivity.setHomeworkType(activity, CourseTeacherJobActivity.getCourseGroup(activity).getHomeworkType());

            // Only the exact value "1-1" gives the video title; any other type gives the file
            // title.
            if (CourseTeacherJobActivity.getHomeworkType(activity).equals("1-1")) {

                activity.tv_title.setText("视频作业");

            } else {

                activity.tv_title.setText("文件作业");

            }

            // Pages are built after the group and homework type are stored on the activity.
            CourseTeacherJobActivity.initPages(activity);

            activity.tvName.setText(CourseTeacherJobActivity.getCourseGroup(activity).getName());
            CourseTeacherJobActivity.setSpeakerId(activity, CourseTeacherJobActivity.getCourseGroup(activity).getSpeakerId());
            // The speaker id is stored on the activity before the speaker load is started.
            CourseTeacherJobActivity.loadSpeakerInfo(activity);

        }

        // Called even when data is null, so the refresh state is always updated.
        activity.refreshUI(true);

    }
}
