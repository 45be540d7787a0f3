/*
 * Handles the reply to a follow or unfollow from the live comment view. It shows a toast that
 * depends on the follow state, and sends a follow notice only for a follow. It then sets refresh
 * type 2 and sets the page size to the current page × the current page size, so the reload brings
 * back every loaded row at once. For example, page 2 with a size of 10 gives a size of 20.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.fragment.LiveCommentFragment;

import app.user.AppPreferences;

/**
 * @Description: 关注讲师或取消关注
 *
 */
public class LiveFollowCallback extends JsonCallback<LzyResponse<Integer>> {
    public final LiveCommentFragment fragment;
    /**
     * Id of the user who was followed or unfollowed. In the notice it comes after the four empty
     * strings.
     */
    public final int targetId;

    public LiveFollowCallback(LiveCommentFragment fragment, int targetId) {
        this.fragment = fragment;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // A follow state of 0 or 1 is treated as an unfollow. Any other value is treated as a
        // follow, which sends a notice with the fixed value "15".
        if (LiveCommentFragment.getFollowState(fragment) == 1 || LiveCommentFragment.getFollowState(fragment) == 0) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            //关注成功，发送消息
            LiveCommentFragment.sendFollowNotice(fragment,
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
        LiveCommentFragment.setRefreshType(fragment, 2);
        //一次重新加载已加载的所有页
        LiveCommentFragment.setPageSize(fragment, LiveCommentFragment.getPage(fragment) * LiveCommentFragment.getPageSize(fragment));
        //通知评论列表刷新数据
        LiveCommentFragment.loadComments(fragment);
    }
}
