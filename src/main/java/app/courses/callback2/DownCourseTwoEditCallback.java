/*
 * Forwards selection events from the editable list adapter to static hooks on the download-course
 * activity. Each event maps to one hook: a count change goes to setEditMode, select-all to
 * startEditMode, and partial selection to stopEditMode.
 */
package app.courses.callback2;

import com.project.base.adapter.EditableAdapter;
import com.project.courses.activitys.DownCourseTwoActivity;

public class DownCourseTwoEditCallback implements EditableAdapter.OnEventListener {

    public final DownCourseTwoActivity activity;

    public DownCourseTwoEditCallback(DownCourseTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int selectCount) {
        DownCourseTwoActivity.setEditMode(activity, selectCount);
    }

    @Override
    public void onAllSelected() {
        DownCourseTwoActivity.startEditMode(activity);
    }

    @Override
    public void onDeleteAll() {
        // When everything has been deleted there is nothing left to select, so the activity leaves
        // edit mode instead of updating a count.
        activity.onEditExit();
    }

    @Override
    public void onSelectionPartial() {
        DownCourseTwoActivity.stopEditMode(activity);
    }
}
