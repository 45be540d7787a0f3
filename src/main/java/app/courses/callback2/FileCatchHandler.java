/*
 * Deletes a cached file on this handler's looper when a message carrying its list position
 * arrives. It then removes that row from the activity's list and refreshes the adapter.
 */
package app.courses.callback2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.project.base.utils.OpenFileUtil;
import com.project.courses.activitys.FileCatchActivity;

import java.io.File;

public class FileCatchHandler extends Handler {

    public final FileCatchActivity activity;

    public FileCatchHandler(FileCatchActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must hold a boxed Integer; any other object makes this cast throw.
        int position = (int) msg.obj;
        // The size check skips positions past the end of the list, and only names containing
        // "encrypt" are deleted; for example, with 2 items, position 2 does nothing.
        if (FileCatchActivity.getCatchBeans(activity).size() > position &&
                FileCatchActivity.getCatchBeans(activity).get(position).getName().contains("encrypt")) {
            OpenFileUtil.deleteFile(FileCatchActivity.getSavePath(activity) + File.separator
                    + FileCatchActivity.getCatchBeans(activity).get(position).getName());
            // The row is removed only after the file, because the path above is built from this
            // row's name.
            FileCatchActivity.getCatchBeans(activity).remove(position);
            activity.adapter.setList(FileCatchActivity.getCatchBeans(activity));
        }
    }
}
