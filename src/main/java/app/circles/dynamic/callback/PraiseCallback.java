/*
 * Applies the server's like or unlike result to the details screen. The reply's data is the new
 * like state, and the code uses it to update the cached like count, the count text and the icon.
 * When someone likes another user's post, it also awards points and, if the author is active,
 * sends the author a notice.
 */
package app.circles.dynamic.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;

import app.user.AppPreferences;

public class PraiseCallback extends JsonCallback<LzyResponse<Integer>> {
    private final DynamicDetailsActivity activity;

    public PraiseCallback(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Integer>> response) {
        // The state comes from the server reply instead of being toggled locally, so the screen
        // follows the server even if taps overlap; 1 means liked.
        DynamicDetailsActivity.setPraiseState(activity, response.body().data);
        if (DynamicDetailsActivity.getPraiseState(activity) == 1) {
            ToastUtils.showText("点赞成功");
            // The count is changed locally instead of being fetched again; for example, 5 becomes
            // 6.
            DynamicDetailsActivity.setPraiseCount(activity, DynamicDetailsActivity.getPraiseCount(activity) + 1);
            activity.tvPraiseCount.setText("" + DynamicDetailsActivity.getPraiseCount(activity));
            activity.ivPrise.setImageResource(R.mipmap.icon_prise);
            DynamicDetailsActivity.setPraiseState(activity, 1);
            // Liking your own post gives no points and sends no notice; the ids are compared as
            // strings.
            if (!AppPreferences.getUserId().equals(activity.detailsData.getUserId() + "")) {
                BaseActivity.insertJiFen(AppPreferences.getUserId(), "动态被点赞","");
                if (activity.detailsData.getUserStatus() == 1) {
                    DynamicDetailsActivity.pushNotice(activity, "动态被点赞", "4", "", "", "", activity.dynamicId + "", "");
                }
            }
        } else {
            ToastUtils.showText("取消点赞成功");
            // The guard stops the count going below zero: 3 becomes 2, while 0 stays 0.
            if (DynamicDetailsActivity.getPraiseCount(activity) > 0) {
                DynamicDetailsActivity.setPraiseCount(activity, DynamicDetailsActivity.getPraiseCount(activity) - 1);
            }
            activity.tvPraiseCount.setText("" + DynamicDetailsActivity.getPraiseCount(activity));
            activity.ivPrise.setImageResource(R.mipmap.icon_unprise);
            DynamicDetailsActivity.setPraiseState(activity, 0);
        }
    }
}
