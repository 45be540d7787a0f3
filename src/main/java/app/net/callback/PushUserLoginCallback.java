/*
 * Login check for a BaseUmengPushActivity. It shows the forced-logout dialog only when isUsLogin
 * returns 0 and a creation time is present. Unlike the activity and fragment checks, getMustLogout
 * is never read.
 */
package app.net.callback;

import com.lzy.okgo.model.Response;
import com.project.base.base.BaseUmengPushActivity;
import com.project.base.bean.NameIdBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;

public class PushUserLoginCallback extends JsonCallback<LzyResponse<NameIdBean>> {
    public final BaseUmengPushActivity activity;

    public PushUserLoginCallback(BaseUmengPushActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<NameIdBean>> response) {
        if (response.body().data != null) {
            NameIdBean data = response.body().data;
            // isUsLogin 0 with a null creation time shows nothing. Null data also skips the
            // dialog.
            if (data.isUsLogin() == 0) {
                if (data.getCreateTime() != null) {
                    AppUtil.showForceLogoutDialog(data.getCreateTime(), data.getPhoneModel(), data.getLoginModel(), activity);
                }
            }
        }
    }
}
