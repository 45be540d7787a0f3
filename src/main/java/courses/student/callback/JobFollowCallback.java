/*
 * Handles the reply to a follow or unfollow of a user from the job-detail comments. It shows a
 * toast that depends on the follow state, and sends a follow notice only for a follow. It then
 * sets refresh type 2 and sets the page size to the current page × 10 before reloading, so one
 * request brings back every page already shown. For example, on page 3 the page size becomes 30.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.fragment.JobDetailsComFragment;

import app.user.AppPreferences;

/**
 * @Description: 关注讲师或取消关注
 *
 */
public class JobFollowCallback extends JsonCallback<LzyResponse<Integer>> {
    public final JobDetailsComFragment fragment;
    /**
     * Id of the user who was followed or unfollowed. In the notice it is passed after the four
     * empty strings.
     */
    public final int targetId;

    public JobFollowCallback(JobDetailsComFragment fragment, int targetId) {
        this.fragment = fragment;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // A follow state of 0 or 1 is treated as an unfollow. Any other value is treated as a
        // follow, and only a follow sends a notice with the fixed value "15".
        if (JobDetailsComFragment.getFollowState(fragment) == 1 || JobDetailsComFragment.getFollowState(fragment) == 0) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            //关注成功，发送消息
            JobDetailsComFragment.sendFollowNotice(fragment,
                    AppPreferences.getUserId(),
                    "被关注",
                    "15",
                    "",
                    "",
                    "",
                    "",
                    String.valueOf(targetId),
                    "",
                    "");
        }

        //标记为重新加载
        JobDetailsComFragment.setRefreshType(fragment, 2);
        //一次重新加载已加载的所有页
        JobDetailsComFragment.setPageSize(fragment, JobDetailsComFragment.getPage(fragment) * 10);
        //通知评论列表刷新数据
        JobDetailsComFragment.loadComments(fragment);
    }
}
