/*
 * Handles the reply to a prize-item submission whose data is a bare Integer id. On success it
 * stores that id on the activity and shows a toast. On error it lets the activity render the
 * failure.
 */
package app.mine.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.activity.PrizetoaddActivity;

public class IntegerSubmitCallback extends JsonCallback<LzyResponse<Integer>> {
  public final PrizetoaddActivity activity;

  public IntegerSubmitCallback(PrizetoaddActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onError(Response<LzyResponse<Integer>> response) {
    activity.refreshErrorUI(false, response);
    // Both paths dismiss the loading dialog, and the null check keeps a missing dialog from
    // throwing.
    if (PrizetoaddActivity.getLoadingDialog(activity) != null) {
      PrizetoaddActivity.getLoadingDialog(activity).dismiss();
    }
  }

  @Override
  public void onSuccess(Response<LzyResponse<Integer>> response) {
    // Null data skips the id update and the toast but still falls through to dismiss the dialog.
    if (response.body().data != null) {
      activity.itemId = response.body().data;
      ToastUtils.showText("提交成功");
    }

    if (PrizetoaddActivity.getLoadingDialog(activity) != null) {
      PrizetoaddActivity.getLoadingDialog(activity).dismiss();
    }
  }
}
