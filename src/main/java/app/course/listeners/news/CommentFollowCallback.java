/*
 * Handles the reply to a follow or unfollow request from CommentMoreActivity, then reloads the
 * comment list.
 */
package app.course.listeners.news;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.activity.news.CommentMoreActivity;

import app.user.AppPreferences;

public class CommentFollowCallback extends JsonCallback<LzyResponse<Integer>> {
    private final CommentMoreActivity activity;
    private final int followedId;

    public CommentFollowCallback(CommentMoreActivity activity, int followedId) {
        this.activity = activity;
        this.followedId = followedId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // A follow state of 1 or 0 counts as an unfollow. Any other value counts as a new follow,
        // which also sends a "followed" notice of type "15" carrying followedId.
        if (CommentMoreActivity.getFollowState(activity) == 1 || CommentMoreActivity.getFollowState(activity) == 0) {
            ToastUtils.showText("取消关注成功");
        } else {
            ToastUtils.showText("关注成功");
            CommentMoreActivity.sendNotice(activity, AppPreferences.getUserId(), "被关注", "15", "", "", "", "", String.valueOf(followedId), "", "");
        }
        CommentMoreActivity.setLoadState(activity, 2);
        // The reload covers every page seen so far in a single request: a pageSize of 10 and a
        // pageIndex of 3 give one request for 30 items. Load state 2 tells CommentRefreshListener
        // to resume paging from that size.
        CommentMoreActivity.setPageSize(activity, CommentMoreActivity.getPageSize(activity) * CommentMoreActivity.getPageIndex(activity));
        activity.presenter.loadNewsCommentList(CommentMoreActivity.getTargetId(activity), 1, CommentMoreActivity.getPageSize(activity));
    }
}
