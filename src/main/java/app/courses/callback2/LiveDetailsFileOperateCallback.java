/*
 * Runs after the player's file step on the live details screen. It starts the private service with
 * the encrypted app file only when that file exists; otherwise it shows a download-path error
 * toast. Failures are ignored.
 */
package app.courses.callback2;

import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.utils.Common;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.activitys.LiveDetailsActivity;

public class LiveDetailsFileOperateCallback implements Common.FileOperateCallback {

    public final LiveDetailsActivity activity;

    public LiveDetailsFileOperateCallback(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onSuccess() {
        // Unlike the download screens, no download manager or folder is set up here, only the
        // service.
        if (AppUtil.fileExists(ALYConstants.ENCRYPTED_APP_FILE)) {
            PrivateService.initService(activity.getApplicationContext(), ALYConstants.ENCRYPTED_APP_FILE);
        } else {
            ToastUtils.showText("下载路径配置错误");
        }
    }
}
