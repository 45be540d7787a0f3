/*
 * On a successful live details response, stores the details and label text. It then works out the
 * download state of the group file and passes it to handleDownloadStatus. The URL, course name and
 * file name come from values that CourseFileGroupCallback stored. The status comes from the
 * activity's per-URL FileInfo cache, or else from FileDownloader, whose answer is then cached.
 */
package app.courses.student.file;

import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.bean.FileInfo;
import com.project.courses.bean.LiveDetailsBean;
import com.project.courses.student.activity.file.CourseGroupFileActivity;
import com.project.courses.utils.MyFileDownLoadUtil;

public class FileDownloadCallback extends JsonCallback<LzyResponse<LiveDetailsBean>> {
    public final CourseGroupFileActivity activity;

    public FileDownloadCallback(CourseGroupFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<LiveDetailsBean>> response) {
        if (response.body().data != null) {
            CourseGroupFileActivity.setLiveDetails(activity, response.body().data);
            if (CourseGroupFileActivity.getLiveDetails(activity).getLabelName() != null) {
                // Labels such as "a,b" become "a | b".
                CourseGroupFileActivity.setLabelName(activity, CourseGroupFileActivity.getLiveDetails(activity).getLabelName().replace(",", " | "));
            }
            String url;
            // An empty or null URL stops here with a "download path is empty" toast, after the
            // details and labels are already stored.
            if (TextUtils.isEmpty(CourseGroupFileActivity.getDownloadUrl(activity))) {
                ToastUtils.showText("下载路径为空!");
                return;
            }
            url = CourseGroupFileActivity.getDownloadUrl(activity);
            MyFileDownLoadUtil.getTaskKey(url);
            // The local path is built from the URL, the group's course name and the stored file
            // name.
            String path = MyFileDownLoadUtil.buildFilePath(CourseGroupFileActivity.getDownloadUrl(activity),
                    CourseGroupFileActivity.getFileGroup(activity).getCourseName(),
                    CourseGroupFileActivity.getFileName(activity));
            byte status;
            // A cached FileInfo for this URL wins over querying the downloader.
            if (CourseGroupFileActivity.getFileInfoMap(activity).get(url) != null) {
                status = ((FileInfo) CourseGroupFileActivity.getFileInfoMap(activity).get(url)).getStatus();
            } else {
                // The downloader is asked about this URL and path. The result is cached under the
                // URL, so later calls skip the query.
                status = FileDownloader.getImpl().getStatus(url, path);
                FileInfo fileInfo = new FileInfo(status);
                CourseGroupFileActivity.getFileInfoMap(activity).put(url, fileInfo);
            }

            CourseGroupFileActivity.handleDownloadStatus(activity, status, url, path);
        }
    }
}
