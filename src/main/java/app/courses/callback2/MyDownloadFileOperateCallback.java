/*
 * Sets up downloading for the my-download screen once the player's file step succeeds. The private
 * service is started with the encrypted app file, and a per-user folder under the course directory
 * is created if missing. The shared download manager is then stored on the activity. Only when the
 * encrypted file exists is the manager given its encryption path, folder and limit, a data
 * provider attached and the tabs refreshed; otherwise a toast reports a path configuration error.
 * Failures are ignored.
 */
package app.courses.callback2;

import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.activitys.MyDownloadActivity;

import java.io.File;

import app.user.AppPreferences;

public class MyDownloadFileOperateCallback implements Common.FileOperateCallback {

    public final MyDownloadActivity activity;

    public MyDownloadFileOperateCallback(MyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onSuccess() {
        PrivateService.initService(activity.getApplicationContext(), ALYConstants.ENCRYPTED_APP_FILE);
        // The path is COURSE_DIR followed by the platform separator and the user name, for example
        // COURSE_DIR/<user name>.
        String downDir = ALYConstants.COURSE_DIR + File.separator
                + AppPreferences.getUserName();
        File file = new File(downDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The manager is stored before the file check, so the activity holds it even when
        // configuration is skipped.
        MyDownloadActivity.setDownloadManager(activity, AliyunDownloadManager.getInstance(activity.getApplicationContext()));
        if (AppUtil.fileExists(ALYConstants.ENCRYPTED_APP_FILE)) {
            MyDownloadActivity.getDownloadManager(activity).setEncryptFilePath(ALYConstants.ENCRYPTED_APP_FILE);
            MyDownloadActivity.getDownloadManager(activity).setDownloadDir(downDir);
            // Value passed to the manager as its maximum number of downloads.
            MyDownloadActivity.getDownloadManager(activity).setMaxNum(3);
            MyDownloadActivity.setDataProvider(activity, DownloadDataProvider.getSingleton(activity.getApplicationContext()));
            // The tabs refresh last, after the manager settings and data provider are in place.
            MyDownloadActivity.refreshTabs(activity);
        } else {
            ToastUtils.showText("下载路径配置错误");
        }
    }
}
