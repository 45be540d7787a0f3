/*
 * After a comment is posted, notifies the event's publisher unless the commenter is the publisher,
 * then hides the keyboard, clears the input box and reloads the comments.
 */
package app.circles.event;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.circles.event.activity.EventDetailsActivity;

import app.user.AppPreferences;

public class PostCommentCallback extends JsonCallback<LzyResponse<Integer>> {
    public final EventDetailsActivity activity;

    public PostCommentCallback(EventDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // 评论自己发起的活动时不发送通知
        if (!AppPreferences.getUserId().equals(String.valueOf(EventDetailsActivity.getDetail(activity).getUserId()))) {
            EventDetailsActivity.sendCommentMessage(activity,AppPreferences.getUserId(),"活动被评论","6","","","",
                    String.valueOf(activity.eventId),"",String.valueOf(EventDetailsActivity.getReplyCount(activity)),"");
        }
        AppUtil.hideKeyboard(activity);
        ToastUtils.showText("评论成功");
        activity.barEditText.setText("");
        EventDetailsActivity.refreshComments(activity);
    }
}
