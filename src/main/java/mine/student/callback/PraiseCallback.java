/*
 * Updates the praise icon and examCount after a praise or unpraise request succeeds. This keeps
 * the shown count in step without reloading the teacher info.
 */
package mine.student.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.R;
import com.project.mine.student.activity.ExternalTeacherActivity;

public class PraiseCallback extends JsonCallback<LzyResponse<Object>> {

    public final ExternalTeacherActivity activity;
    public final int action;

    public PraiseCallback(ExternalTeacherActivity activity, Context context, int action) {
        super(context);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        // Action 1 praises, and any other value is handled as an unpraise.
        if (action == 1) {
            //点赞
            activity.iv_prise.setSelected(true);
            activity.iv_prise.setImageResource(R.mipmap.icon_prise);
            // For example, examCount 7 becomes 8 and the text shows 8.
            activity.examCount = activity.examCount + 1;
            activity.tvCourseCount.setText("" + activity.examCount);
        } else {
            //取消点赞
            activity.iv_prise.setSelected(false);
            activity.iv_prise.setImageResource(R.mipmap.icon_unprise);
            // This guard keeps the count from going below zero. At 0 the icon still switches, but
            // the count and its text stay as they are.
            if (activity.examCount > 0) {
                activity.examCount = activity.examCount - 1;
                activity.tvCourseCount.setText("" + activity.examCount);
            }

        }

    }
}
