/*
 * Receives the credit total for the credit screen. On success it refreshes the screen, stores the
 * returned credit through the activity's static setter, and shows it with a 分 suffix.
 */
package app.mine.listener;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.MineCreditActivity;
import com.project.mine.bean.MineBean;

public class CreditCallback extends JsonCallback<LzyResponse<MineBean.MineCredit>> {
  public final MineCreditActivity activity;

  public CreditCallback(MineCreditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Response<LzyResponse<MineBean.MineCredit>> response) {
    activity.refreshUI(true);
    if (response.body().data != null) {
      MineCreditActivity.setTotal(activity, response.body().data.getCredit());
      activity.tvCredit.setText(MineCreditActivity.getTotal(activity) + "分");
    } else {
      // When no data comes back, the stored total is left untouched and the label shows a bare 0
      // without the suffix.
      activity.tvCredit.setText("0");
    }
  }
}
