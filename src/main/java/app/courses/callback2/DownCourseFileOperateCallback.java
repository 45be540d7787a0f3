/*
 * Sets up course downloading once a file operation reports back. On failure the message is shown
 * as a toast. On success it starts the private service with the encrypted app file, creates a
 * per-user folder under the course directory and stores the download manager. If the encrypted
 * file exists, the manager gets it, the per-user folder and a limit of 3, then the data provider
 * is stored and the download list reloaded. Otherwise an error toast is shown.
 */
package app.courses.callback2;

import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.activitys.DownCourseTwoActivity;

import java.io.File;

import app.user.AppPreferences;

public class DownCourseFileOperateCallback implements Common.FileOperateCallback {
    public final DownCourseTwoActivity activity;

    public DownCourseFileOperateCallback(DownCourseTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String str) {
        ToastUtils.showText("commenUtils" + str);
    }

    @Override
    public void onSuccess() {
        PrivateService.initService(activity.getApplicationContext(), ALYConstants.ENCRYPTED_APP_FILE);
        // The folder is named after the stored user name, so each user's downloads go to a
        // separate directory under COURSE_DIR.
        String onlyPath = ALYConstants.COURSE_DIR + File.separator + AppPreferences.getUserName();
        File onlyPathFile = new File(onlyPath);
        if(!onlyPathFile.exists()){
            onlyPathFile.mkdirs();
        }
        DownCourseTwoActivity.setDownloadManager(activity, AliyunDownloadManager.getInstance(activity.getApplicationContext()));
        if (AppUtil.fileExists(ALYConstants.ENCRYPTED_APP_FILE)) {
            DownCourseTwoActivity.getDownloadManager(activity).setEncryptFilePath(ALYConstants.ENCRYPTED_APP_FILE);
            DownCourseTwoActivity.getDownloadManager(activity).setDownloadDir(onlyPath);
            DownCourseTwoActivity.getDownloadManager(activity).setMaxNum(3);
            DownCourseTwoActivity.setDataProvider(activity, DownloadDataProvider.getSingleton(activity.getApplicationContext()));
            DownCourseTwoActivity.reloadDownloadList(activity);
        } else {
            ToastUtils.showText("下载路径配置错误");
        }
    }
}
