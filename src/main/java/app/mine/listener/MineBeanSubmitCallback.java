/*
 * Handles the reply to a prize-item submission whose data is a full MineBean. On success the
 * bean's id becomes the activity's itemId and a toast confirms it. On error the activity shows the
 * failure. Both paths close the loading dialog when one exists.
 */
package app.mine.listener;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.activity.PrizetoaddActivity;
import com.project.mine.bean.MineBean;

public class MineBeanSubmitCallback extends JsonCallback<LzyResponse<MineBean>> {
  public final PrizetoaddActivity activity;

  public MineBeanSubmitCallback(PrizetoaddActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onError(Response<LzyResponse<MineBean>> response) {
    activity.refreshErrorUI(false, response);
    if (PrizetoaddActivity.getLoadingDialog(activity) != null) {
      PrizetoaddActivity.getLoadingDialog(activity).dismiss();
    }
  }

  @Override
  public void onSuccess(Response<LzyResponse<MineBean>> response) {
    if (response.body().data != null) {
      // Unlike the Integer-typed submit callback, the id here comes from the bean's getId rather
      // than from the data itself.
      activity.itemId = response.body().data.getId();
      ToastUtils.showText("提交成功");
    }

    if (PrizetoaddActivity.getLoadingDialog(activity) != null) {
      PrizetoaddActivity.getLoadingDialog(activity).dismiss();
    }
  }
}
