/*
 * Handles messages on the looper of the thread that created it. For what 1, it ends the loading
 * state and shows the activity's file list. Other message codes are ignored.
 */
package app.courses.student.file;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.project.courses.student.activity.file.SelectFileListActivity;

public class FileListHandler extends Handler {
    public final SelectFileListActivity activity;

    public FileListHandler(SelectFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.refreshUI(true);
            // An empty list hides the recycler. Otherwise the adapter gets the list, and the
            // recycler's visibility is not changed here.
            if (SelectFileListActivity.getFileList(activity).size() == 0) {

                activity.recycler.setVisibility(View.GONE);
            } else {
                SelectFileListActivity.getAdapter(activity).setNewData(SelectFileListActivity.getFileList(activity));

            }
        }
    }
}
