/*
 * Passes the editable adapter's selection events on to static hooks of the live download activity.
 * Select-all calls startEditMode, partial selection calls stopEditMode, and a count change calls
 * setEditMode.
 */
package app.courses.callback2;

import com.project.base.adapter.EditableAdapter;
import com.project.courses.activitys.DownLiveTwoActivity;

public class DownLiveEditCallback implements EditableAdapter.OnEventListener {

    public final DownLiveTwoActivity activity;

    public DownLiveEditCallback(DownLiveTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int selectCount) {
        DownLiveTwoActivity.setEditMode(activity, selectCount);
    }

    @Override
    public void onAllSelected() {
        DownLiveTwoActivity.startEditMode(activity);
    }

    @Override
    public void onDeleteAll() {
        // After delete-all the list has nothing left to edit, so the activity is told to exit edit
        // mode.
        activity.onEditExit();
    }

    @Override
    public void onSelectionPartial() {
        DownLiveTwoActivity.stopEditMode(activity);
    }
}
