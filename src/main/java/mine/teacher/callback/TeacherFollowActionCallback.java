/*
 * Handles the response to a follow-related action on a teacher follow list, then reloads the list
 * at the activity's current page and page size. Type 1 dismisses the activity's dialog. Any other
 * type shows a follow-success toast and sends a notice.
 */
package mine.teacher.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.teacher.activity.TeacherFollowActivity;

public class TeacherFollowActionCallback extends JsonCallback<LzyResponse<Object>> {

    public final TeacherFollowActivity activity;
    public final int type;
    public final int position;

    public TeacherFollowActionCallback(TeacherFollowActivity activity, int type, int position) {
        this.activity = activity;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        if (type == 1) {
            TeacherFollowActivity.getDialog(activity).dismiss();
        } else {
            ToastUtils.showText("关注成功");
            // The entry at position supplies the id sent with the notice; the other arguments are
            // fixed values.
            TeacherFollowActivity.sendNotice(activity, "被关注", "15", "", "", "", "", String.valueOf(TeacherFollowActivity.getFollowList(activity).get(position).getId()));
        }
        // 操作完成后重新加载列表
        activity.presenter.loadFollowTeacherList(activity.userId, TeacherFollowActivity.getPage(activity), TeacherFollowActivity.getPageSize(activity));
    }
}
