/*
 * Reacts to file download broadcasts on the cached-files screen. It reads the FileInfo extra and
 * drops the task from the shared task map when its status is -3. It then rebuilds the catch list
 * and hands it to the adapter.
 */
package app.courses.callback2;

import android.content.Context;
import android.content.Intent;

import com.project.courses.activitys.FileCatchActivity;
import com.project.courses.bean.FileInfo;
import com.project.courses.utils.MyFileDownLoadUtil;

public class FileCatchDownloadReceiver extends MyFileDownLoadUtil.FileDownloadReceiver {

    public final FileCatchActivity activity;

    public FileCatchDownloadReceiver(FileCatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileEvent(Context context, Intent intent) {
        // The parent handler runs first, before this screen's list is rebuilt.
        super.onFileEvent(context, intent);
        if (intent != null) {
            final FileInfo fileInfo = (FileInfo) intent.getSerializableExtra("com.project.courses.utils.MyFileDownLoadUtil.info");
            if (fileInfo.getStatus() == -3){
                // taskMap is keyed by file name, so removal uses the name carried in the event.
                MyFileDownLoadUtil.taskMap.remove(fileInfo.getFileName());
            }
            // The list is reloaded before being passed to the adapter, so the adapter sees the
            // post-event state.
            FileCatchActivity.reloadCatchList(activity);
            activity.adapter.setList(FileCatchActivity.getCatchBeans(activity));
        }
    }
}
