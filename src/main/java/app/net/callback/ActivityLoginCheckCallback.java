/*
 * Checks the user's login state for a BaseActivity. If either isUsLogin or getMustLogout returns
 * 0, it opens the forced-logout dialog with the creation time, phone model and login model. A null
 * data payload does nothing.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;

public class ActivityLoginCheckCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final BaseActivity activity;

    public ActivityLoginCheckCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        if (response.body().data != null) {
            NameIdBean data = response.body().data;
            // Either zero is enough: isUsLogin 1 with mustLogout 0 still shows the dialog.
            if (data.isUsLogin() == 0 || data.getMustLogout() == 0) {
                AppUtil.showForceLogoutDialog(data.getCreateTime(), data.getPhoneModel(), data.getLoginModel(), activity);
            }
        }
    }
}
