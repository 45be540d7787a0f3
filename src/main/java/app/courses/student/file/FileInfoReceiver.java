/*
 * Receives file download broadcasts and passes the FileInfo carried in the intent to the group
 * file activity, after the parent receiver has handled the event.
 */
package app.courses.student.file;

import android.content.Context;
import android.content.Intent;

import com.project.courses.bean.FileInfo;
import com.project.courses.student.activity.file.CourseGroupFileActivity;
import com.project.courses.utils.MyFileDownLoadUtil;

public class FileInfoReceiver extends MyFileDownLoadUtil.FileDownloadReceiver {
    public final CourseGroupFileActivity activity;

    public FileInfoReceiver(CourseGroupFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileEvent(Context context, Intent intent) {
        super.onFileEvent(context, intent);
        if (intent != null) {
            // If the intent lacks this extra, getSerializableExtra returns null, and that null is
            // passed on unchanged.
            FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("com.project.courses.utils.MyFileDownLoadUtil.info");
            CourseGroupFileActivity.updateFileInfo(activity, fileInfo);
        }
    }
}
