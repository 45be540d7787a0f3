/*
 * Confirms a praise toggle on CourseJobActivity by showing the icon passed in and moving the
 * displayed count by one. The caller supplies the icon and whether the action praised (1) or
 * withdrew praise.
 */
package app.course.filecomment;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.courses.student.activity.job.CourseJobActivity;

public class PraiseToggleCallback extends JsonCallback<Object> {
    public final CourseJobActivity activity;
    public final int iconRes;
    public final int praised;

    public PraiseToggleCallback(CourseJobActivity activity, int iconRes, int praised) {
        this.activity = activity;
        this.iconRes = iconRes;
        this.praised = praised;
    }


    @Override
    public void onSuccess(Response<Object> response) {

        activity.ivPrise.setImageResource(iconRes);
        activity.refreshUI(  true);

        if(praised==1){

            CourseJobActivity.setHomeworkStatus(activity,CourseJobActivity.getHomeworkStatus(activity) +1);
            activity.tvPriseCount.setText(""+CourseJobActivity.getHomeworkStatus(activity));

        }else{
            // The count is lowered only while above zero, so it never shows negative: 0 stays 0
            // and 3 becomes 2.
            if(CourseJobActivity.getHomeworkStatus(activity)>0){
                CourseJobActivity.setHomeworkStatus(activity,CourseJobActivity.getHomeworkStatus(activity) -1);
                activity.tvPriseCount.setText(""+CourseJobActivity.getHomeworkStatus(activity));
            }
        }
    }
}
