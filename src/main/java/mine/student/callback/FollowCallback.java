/*
 * Updates the follow button after a follow or unfollow request succeeds. Action 1 shows the
 * followed label with a success toast, and action 2 shows the follow label with a cancel toast.
 */
package mine.student.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.student.activity.ExternalTeacherActivity;

public class FollowCallback extends JsonCallback<LzyResponse<Object>> {
    public final ExternalTeacherActivity activity;
    public final int action;

    public FollowCallback(ExternalTeacherActivity activity, Context context, int action) {
        super(context);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        if (action == 1) {
            activity.tv_edit.setText("已关注");
            ToastUtils.showText("关注成功");
        } else if (action == 2) {
            activity.tv_edit.setText("关注");
            ToastUtils.showText("取消关注成功");
        }

        // Runs for every action, including values other than 1 or 2, where the label and toast are
        // skipped. It then asks the activity for its info with argument 1.
        activity.getSeeInfoByUserid(1);
    }
}
