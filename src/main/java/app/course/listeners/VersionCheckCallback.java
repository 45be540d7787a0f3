/*
 * Handles the version-check reply for MainActivity. If version data comes back and
 * AppUtil.compareVersion returns 1 against the installed version name, a popup shows the new
 * version number and description. The popup's action opens the app market page for this package.
 */
package app.course.listeners;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppUtil;
import com.project.h3c.activity.MainActivity;
import com.project.h3c.bean.VersionBean;

import app.ui.popup.ActionPopupWindow;

public class VersionCheckCallback extends JsonCallback<LzyResponse<VersionBean>> {

    private final MainActivity activity;

    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<VersionBean>> response) {
        if (response.body().data != null) {
            final VersionBean bean = response.body().data;
            int result = AppUtil.compareVersion(bean.getVersionsNo(), AppUtil.getVersionName(activity));
            if (result == 1) {
                new ActionPopupWindow(activity, activity.ll_parent, bean.getVersionsNo(), bean.getVersionsDesc(), view -> {
                    AppUtil.openAppMarket(activity, AppUtil.getAppPackageName(activity));
                });
            }
        }
        // The UI refresh runs on every successful reply, even when there is no data or no popup.
        activity.refreshUI(true);
    }
}
