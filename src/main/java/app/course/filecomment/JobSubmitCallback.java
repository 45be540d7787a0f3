/*
 * Completes homework submission for CourseJobActivity. Both outcomes close the upload dialog if
 * present, and an error also refreshes the error UI. On success a toast is shown, the commit
 * button switches to its re-upload labels, the tabs are rebuilt, and a message carrying the course
 * and chapter ids is sent.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.job.CourseJobActivity;

import app.user.AppPreferences;

public class JobSubmitCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CourseJobActivity activity;

    public JobSubmitCallback(CourseJobActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Response<LzyResponse<Integer>> response) {

        activity.refreshErrorUI(  false,response);
        if(CourseJobActivity.getUploadDialog(activity)!=null){
            CourseJobActivity.getUploadDialog(activity).dismiss();
        }

    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        if(CourseJobActivity.getUploadDialog(activity)!=null){
            CourseJobActivity.getUploadDialog(activity).dismiss();
        }
        ToastUtils.showText("作业提交成功!");


        // The two labels are the video and file variants; invokeUpdateCommitButton decides which
        // one shows.
        CourseJobActivity.invokeUpdateCommitButton(activity,"重新上传视频作业","重新上传文件作业");


        CourseJobActivity.invokeSetupTabs(activity);

        CourseJobActivity.invokeSendUMengMessage(activity,AppPreferences.getUserId(), "学生提交作业（讲师）", "7", String.valueOf(activity.courseId), String.valueOf(activity.chapterId), "", "", "", "", "");

    }
}
