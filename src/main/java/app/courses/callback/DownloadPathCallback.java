/*
 * Runs when a file operation from the player utilities finishes and, if the encrypted app file is
 * on disk, starts the player library's private service with it, using the details fragment's
 * activity as context. If the file is missing, a toast reports a download path configuration
 * error; a failed operation does nothing.
 */
package app.courses.callback;

import com.aliyun.private_service.PrivateService;
import com.aliyun.vodplayerview.utils.Common;
import com.project.base.constants.ALYConstants;
import com.project.base.utils.AppUtil;
import com.project.base.utils.ToastUtils;
import com.project.courses.Fragment.CourseDetailsFragment;

/**
 * 文件操作完成后初始化下载加密服务的回调
 */
public class DownloadPathCallback implements Common.FileOperateCallback {
    public final CourseDetailsFragment courseDetailsFragment;

    public DownloadPathCallback(CourseDetailsFragment courseDetailsFragment) {
        this.courseDetailsFragment = courseDetailsFragment;
    }

    @Override
    public void onSuccess() {
        if (AppUtil.fileExists(ALYConstants.ENCRYPTED_APP_FILE)) {//传入的文件路径是加密的加密文件路径
            // The fragment must still be attached here, since its activity is passed as the
            // context.
            PrivateService.initService(courseDetailsFragment.getActivity(), ALYConstants.ENCRYPTED_APP_FILE);
        } else {
            ToastUtils.showText("下载路径配置错误");
        }
    }

    @Override
    public void onFailed(String error) {
    }
}
