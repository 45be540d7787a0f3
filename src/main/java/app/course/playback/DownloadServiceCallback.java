/*
 * Handles the result of a file operation run by the Aliyun player's Common helper. On success it
 * starts PrivateService with the encrypted app file if that file exists, and otherwise shows a
 * toast. The failure callback does nothing.
 */
package app.course.playback;

import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.utils.Common;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

public class DownloadServiceCallback implements Common.FileOperateCallback {
    public final CourseStuPlayBackActivity activity;

    public DownloadServiceCallback(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // initService is called only when the encrypted file is actually present on disk.
        if (AppUtil.fileExists(ALYConstants.ENCRYPTED_APP_FILE)) {
            PrivateService.initService(activity.getApplicationContext(), ALYConstants.ENCRYPTED_APP_FILE);
        } else {
            ToastUtils.showText("下载路径配置错误");
        }
    }

    @Override
    public void onFailed(String s) {

    }
}
