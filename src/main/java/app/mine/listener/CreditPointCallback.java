/*
 * Receives the user's bean for the credit screen. On success it refreshes the screen and shows the
 * received learn-point count in tvZengCredit.
 */
package app.mine.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.MineCreditActivity;
import com.project.mine.bean.MineBean;

public class CreditPointCallback extends JsonCallback<LzyResponse<MineBean>> {
  public final MineCreditActivity activity;

  public CreditPointCallback(MineCreditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Response<LzyResponse<MineBean>> response) {
    activity.refreshUI(true);
    // With null data the label keeps whatever it showed before.
    if (response.body().data != null) {
      activity.tvZengCredit.setText(String.valueOf
          (response.body().data.getReceiveLearnPoint()));
    }
  }
}
