/*
 * Runs after the player's file step finishes for the live download screen. On success it starts
 * the private service with the encrypted app file and makes sure a per-user download folder
 * exists. It then installs the shared download manager on the activity and, only if the encrypted
 * file is present, configures it and reloads the download list. On failure it only shows a toast
 * containing the error text.
 */
package app.courses.callback2;

import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.activitys.DownLiveTwoActivity;

import java.io.File;

import app.user.AppPreferences;

public class DownLiveFileOperateCallback implements Common.FileOperateCallback {

    public final DownLiveTwoActivity activity;

    public DownLiveFileOperateCallback(DownLiveTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String errorMsg) {
        ToastUtils.showText("commenUtils" + errorMsg);

    }

    @Override
    public void onSuccess() {
        // The service is initialised before the file-existence check below, so this call runs even
        // when that check later fails.
        PrivateService.initService(activity.getApplicationContext(), ALYConstants.ENCRYPTED_APP_FILE);
        //下载路径
        String downDir = ALYConstants.COURSE_DIR + File.separator
                + AppPreferences.getUserName();
        File file = new File(downDir);
        // mkdirs also creates any missing parent folders; the folder is named after the current
        // user, so each account keeps separate downloads.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The manager is stored on the activity before the file check, so the activity holds it
        // even when the configuration below is skipped.
        DownLiveTwoActivity.setDownloadManager(activity, AliyunDownloadManager.getInstance(activity.getApplicationContext()));
        if (AppUtil.fileExists(ALYConstants.ENCRYPTED_APP_FILE)) {
            DownLiveTwoActivity.getDownloadManager(activity).setEncryptFilePath(ALYConstants.ENCRYPTED_APP_FILE);
            DownLiveTwoActivity.getDownloadManager(activity).setDownloadDir(downDir);
            // Value passed to the manager as its maximum number of downloads.
            DownLiveTwoActivity.getDownloadManager(activity).setMaxNum(3);
            DownLiveTwoActivity.setDataProvider(activity, DownloadDataProvider.getSingleton(activity.getApplicationContext()));
            // The reload runs last, once the manager settings and the data provider are both in
            // place.
            DownLiveTwoActivity.reloadDownloads(activity);
        } else {
            ToastUtils.showText("下载路径配置错误");
        }
    }
}
