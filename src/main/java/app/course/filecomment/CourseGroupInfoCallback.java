/*
 * Handles the reply to a request for a course group's details and fills the host CourseJobActivity
 * with it. When data is present, it stores the group and derives the homework type and title. It
 * then sets up the web view, fills the learner count, name and teacher labels, records the speaker
 * and user role, and finally runs the commit check and tab setup. The UI refresh at the end runs
 * whether or not data came back.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.job.CourseJobActivity;
import com.project.courses.student.bean.CourseGroupBean;

public class CourseGroupInfoCallback extends JsonCallback<LzyResponse<CourseGroupBean>> {
    public final CourseJobActivity activity;

    public CourseGroupInfoCallback(CourseJobActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Response<LzyResponse<CourseGroupBean>> response) {
        if(response.body().data!=null){

            // Stored before anything else because every later line reads the group back through
            // getCourseGroup.
            CourseJobActivity.setCourseGroup(activity,response.body().data);
            CourseJobActivity.setHomeworkType(activity,CourseJobActivity.getCourseGroup(activity).getHomeworkType());
            if(CourseJobActivity.getHomeworkType(activity).equals("1-1")){
                activity.tv_title.setText("视频作业");
            }else{
                activity.tv_title.setText("文件作业");
            }

            CourseJobActivity.invokeSetupWebView(activity);

            activity.tvPeople.setText(CourseJobActivity.getCourseGroup(activity).getLearningNum()+"人学习");
            activity.tvName.setText(CourseJobActivity.getCourseGroup(activity).getName());
            activity.tvTeacherName.setText(CourseJobActivity.getCourseGroup(activity).getNickname());
            CourseJobActivity.setHomeworkStatus(activity,CourseJobActivity.getCourseGroup(activity).getPraiseNum());
            CourseJobActivity.setSpeakerId(activity,CourseJobActivity.getCourseGroup(activity).getSpeakerId());
            activity.tvPriseCount.setText(""+CourseJobActivity.getHomeworkStatus(activity));
            CourseJobActivity.setUserRole(activity,CourseJobActivity.getCourseGroup(activity).getUserId());

            CourseJobActivity.invokeCommitIsCommit(activity);
            CourseJobActivity.invokeSetupTabs(activity);
        }


        activity.refreshUI(  true);
    }
}
