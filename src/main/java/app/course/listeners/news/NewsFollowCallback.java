/*
 * Handles the reply to a follow or unfollow request from NewsDetailsActivity. It shows a toast
 * chosen by the activity's follow state, then reloads the first five news comments through the
 * activity's presenter.
 */
package app.course.listeners.news;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.activity.news.NewsDetailsActivity;

import app.user.AppPreferences;

public class NewsFollowCallback extends JsonCallback<LzyResponse<Integer>> {

    private final NewsDetailsActivity activity;
    private final int followedId;

    public NewsFollowCallback(NewsDetailsActivity activity, int followedId) {
        this.activity = activity;
        this.followedId = followedId;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        if (NewsDetailsActivity.getFollowState(activity) == 1 ||NewsDetailsActivity.getFollowState(activity) == 0) {
            ToastUtils.showText("取消关注成功");
        }else {
            ToastUtils.showText("关注成功");
            // Only a new follow, meaning a state other than 1 or 0, sends the "followed" notice of
            // type "15", with followedId as its target.
            NewsDetailsActivity.sendNotice(activity, AppPreferences.getUserId(),"被关注","15","","","","",String.valueOf(followedId),"","");
        }
        NewsDetailsActivity.getPresenter(activity).getNewsCommentList(activity.newsId,1,5);
    }
}
