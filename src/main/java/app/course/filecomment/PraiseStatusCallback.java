/*
 * Applies the server's praise state to CourseJobActivity: 1 marks it praised with the filled icon,
 * and any other non-null value marks it unpraised with the empty icon.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.R;
import com.project.courses.student.activity.job.CourseJobActivity;

public class PraiseStatusCallback extends JsonCallback<LzyResponse<Integer>> {
    public final CourseJobActivity activity;


    public PraiseStatusCallback(CourseJobActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        if(response.body().data!=null){
            //点赞状态(0:未点赞,1：已点赞)
            if(response.body().data==1){
                CourseJobActivity.setPraised(activity,true);
                activity.ivPrise.setImageResource(R.mipmap.icon_prise);
            }else{
                CourseJobActivity.setPraised(activity,false);
                activity.ivPrise.setImageResource(R.mipmap.icon_unprise);
            }
        }
        // Runs even when data is null, so the UI refresh happens while the praise flag and icon
        // stay as they were.
        activity.refreshUI(  true);
    }
}
