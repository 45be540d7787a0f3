/*
 * Sets the commit button of CourseJobActivity from whether the homework was already submitted: a
 * reply of 1 gives the re-upload labels, and any other non-null value gives the first-upload
 * labels.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.activity.job.CourseJobActivity;

public class JobUploadHintCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CourseJobActivity activity;

    public JobUploadHintCallback(CourseJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {

        // A null reply leaves the button text as it was.
        if(response.body().data!=null){
            if(response.body().data==1){
                //作业是否已经提交过（0：未提交过,1：已经提交过）
                CourseJobActivity.invokeUpdateCommitButton(activity,"重新上传视频作业","重新上传文件作业");
            }else{
                CourseJobActivity.invokeUpdateCommitButton(activity,"上传视频作业","上传文件作业");

            }
        }
    }
}
