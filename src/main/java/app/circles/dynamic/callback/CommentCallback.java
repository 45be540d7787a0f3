/*
 * Handles the server's success reply after a comment is posted on a post's details screen. When
 * the commenter is not the post's author, it awards points, and it also sends the author a notice
 * if the author's account is active. Then it hides the keyboard, shows a toast, clears the input
 * and reloads the details so the new comment appears.
 */
package app.circles.dynamic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;

import app.user.AppPreferences;

public class CommentCallback extends JsonCallback<LzyResponse<Integer>> {
    private final DynamicDetailsActivity activity;

    public CommentCallback(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // The author id is turned into a string with + "" so it can be compared with the stored
        // user id. For example, stored "42" and author 42 compare equal, so commenting on your own
        // post gives no points and sends no notice.
        if (!AppPreferences.getUserId().equals(activity.detailsData.getUserId() + "")) {
            BaseActivity.insertJiFen(AppPreferences.getUserId(), "动态被评","");
            // Only a userStatus of 1 gets a notice; the details loader shows any other status as a
            // deregistered account.
            if (activity.detailsData.getUserStatus() == 1) {
                DynamicDetailsActivity.sendUserNotice(activity, AppPreferences.getUserId(), "动态被评论", "4", "", "", "", activity.dynamicId + "", "", DynamicDetailsActivity.getReplyId(activity) + "", "");
            }
        }
        AppUtil.hideKeyboard(activity);
        ToastUtils.showText("评论成功");
        activity.barEditText.setText("");
        // Reloading the details refreshes the comment list and counts from the server instead of
        // patching them locally.
        DynamicDetailsActivity.reloadDetails(activity);
    }
}
