/*
 * Handles the reply to the payment-order request behind the apply button. On success the order
 * data goes to WeChat Pay when the pay type is "1" and to Alipay for any other value. Success and
 * error both re-enable the apply button.
 */
package app.mine.listener;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.DialogCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.MineApplyCreditActivity;
import com.project.mine.bean.UserPayModel;

public class UserPayCallback extends DialogCallback<LzyResponse<UserPayModel>> {
  public final MineApplyCreditActivity activity;

  public UserPayCallback(MineApplyCreditActivity activity, Activity dialogActivity) {
    super(dialogActivity);
    this.activity = activity;
  }

  @Override
  public void onError(Response<LzyResponse<UserPayModel>> response) {
    activity.refreshErrorUI(false, response);
    activity.btnApply.setEnabled(true);
  }

  @Override
  public void onSuccess(Response<LzyResponse<UserPayModel>> response) {
    // Null data skips starting any payment but still refreshes the screen and re-enables the
    // button.
    if (response.body().data != null) {
      if (MineApplyCreditActivity.getPayType(activity).equals("1")) {
        MineApplyCreditActivity.requestWechatPay(activity, response.body().data);
      } else {
        MineApplyCreditActivity.startAlipay(activity, response.body().data);
      }
    }
    activity.refreshUI(true);
    activity.btnApply.setEnabled(true);
  }
}
