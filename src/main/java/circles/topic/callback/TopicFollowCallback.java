/*
 * After a follow or unfollow request succeeds, shows the matching toast and reloads the topic list
 * in place. An isCancel of 1 means unfollow. Any other value is treated as a follow, which also
 * sends a "被关注" alert for targetId through the fragment.
 */
package circles.topic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.fragment.CircleTopicFragment;

import app.user.AppPreferences;

/**关注或取关操作*/
public class TopicFollowCallback extends JsonCallback<LzyResponse<Object>> {

    public final CircleTopicFragment fragment;
    public final int isCancel;
    public final String targetId;

    public TopicFollowCallback(CircleTopicFragment fragment, int isCancel, String targetId) {
        this.fragment = fragment;
        this.isCancel = isCancel;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        if (isCancel == 1) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            CircleTopicFragment.delegateAlertAction(fragment, AppPreferences.getUserId(), "被关注", "15", "", "", "", "", targetId, "0", "");
        }
        CircleTopicFragment.setLoadMode(fragment, 2);
        // Page size is widened to cover every page loaded so far and page is reset to 1, so one
        // request refetches all shown items; for example, size 10 on page 3 becomes size 30 at
        // page 1, and load mode 2 makes the load callback replace the list rather than append.
        CircleTopicFragment.setPageSize(fragment, CircleTopicFragment.getPageSize(fragment) * CircleTopicFragment.getPage(fragment));
        CircleTopicFragment.setPage(fragment, 1);
        fragment.loadTopics();
    }
}
