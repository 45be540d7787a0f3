/*
 * Handles a JSON reply carrying a NameIdBean for WebViewActivity. On error it calls
 * refreshErrorUI. On success it first refreshes the UI, then renders agreementDesc when the
 * activity's type is 1 or details when it is 3.
 */
package app.account;

import com.lzy.okgo.model.Response;
import com.project.base.activity.WebViewActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;

public class WebViewAgreementCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final WebViewActivity activity;

    public WebViewAgreementCallback(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Response<LzyResponse<NameIdBean>> response) {
        // The failed response and a false flag go to the activity's error UI.
        activity.refreshErrorUI(false, response);
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        // refreshUI(true) runs before the data check, so an empty body still gets the success UI
        // before the toast.
        activity.refreshUI(true);
        if (response.body().data != null) {
            NameIdBean data = response.body().data;
            // Any type other than 1 or 3 renders nothing. A null field for the chosen type also
            // renders nothing and shows no toast.
            if (WebViewActivity.getType(activity) == 1) {
                if (data.getAgreementDesc() != null) {
                    WebViewActivity.renderContent(activity, data.getAgreementDesc());
                }
            } else if (WebViewActivity.getType(activity) == 3) {
                if (data.getDetails() != null) {
                    WebViewActivity.renderContent(activity, data.getDetails());
                }
            }
        } else {
            // The toast, "no data yet", appears only when the data object itself is null.
            ToastUtils.showText("暂无数据");
        }
    }
}
