/*
 * Passes the name-and-id data from a successful response to the course details activity as its
 * share info.
 */
package app.courses.callback2;

import com.lzy.okgo.model.Response;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.CourseDetailsActivity;

public class CourseDetailsInfoCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final CourseDetailsActivity activity;

    public CourseDetailsInfoCallback(CourseDetailsActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        // A null data field leaves the current share info untouched instead of passing null on.
        if (response.body().data != null){
            CourseDetailsActivity.setShareInfo(activity,response.body().data);
        }
    }
}
