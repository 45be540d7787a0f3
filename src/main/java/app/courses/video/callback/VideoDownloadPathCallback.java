/*
 * When a file operation reports success, checks that the encrypted app file named in ALYConstants
 * exists. If it does, Aliyun's PrivateService is started with that file and the application
 * context; if not, a toast reports a bad download path.
 */
package app.courses.video.callback;

import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.utils.Common;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.activity.video.CourseVideoActivity;

public class VideoDownloadPathCallback implements Common.FileOperateCallback {

    public final CourseVideoActivity activity;

    public VideoDownloadPathCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        //判断路径是否存在
        if (AppUtil.fileExists(ALYConstants.ENCRYPTED_APP_FILE)) {
            PrivateService.initService(activity.getApplicationContext(),
                    ALYConstants.ENCRYPTED_APP_FILE);
        } else {
            ToastUtils.showText("下载路径配置错误");
        }
    }

    /**
     * A failure is ignored: no toast is shown and the service is not started.
     */
    @Override
    public void onFailed(String s) {

    }

}
