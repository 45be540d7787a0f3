/*
 * Shows the month's sign-in summary on the credit screen. On success it refreshes the screen and
 * writes the login-day and not-signed-in counts into tv_sign_day. An error is passed to the
 * activity's error display.
 */
package app.mine.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.MineCreditActivity;
import com.project.mine.bean.MineBean;

public class SignDayCallback extends JsonCallback<LzyResponse<MineBean>> {
  public final MineCreditActivity activity;

  public SignDayCallback(MineCreditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Response<LzyResponse<MineBean>> response) {
    activity.refreshErrorUI(false, response);
  }

  @Override
  public void onSuccess(Response<LzyResponse<MineBean>> response) {
    activity.refreshUI(true);
    // Null data leaves the label unchanged.
    if (response.body().data != null) {
      activity.tv_sign_day.setText("本月已登录天数："
          + response.body().data.getLoginDate() + "天 未签到"
          + response.body().data.getNologinDate() + "天");
    }
  }
}
