/*
 * Relays the editable adapter's events to static hooks on the file cache activity. Count changes
 * call setEditMode, select-all calls startEditMode, and partial selection calls stopEditMode.
 */
package app.courses.callback2;

import com.project.base.adapter.EditableAdapter;
import com.project.courses.activitys.FileCatchActivity;

public class FileCatchEditCallback implements EditableAdapter.OnEventListener {

    public final FileCatchActivity activity;

    public FileCatchEditCallback(FileCatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int selectCount) {
        FileCatchActivity.setEditMode(activity, selectCount);
    }

    @Override
    public void onAllSelected() {
        FileCatchActivity.startEditMode(activity);
    }

    @Override
    public void onDeleteAll() {
        // Once every item is deleted, the activity exits edit mode.
        activity.onEditExit();
    }

    @Override
    public void onSelectionPartial() {
        FileCatchActivity.stopEditMode(activity);
    }
}
