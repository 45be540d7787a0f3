/*
 * Receives EditableAdapter events for the homework list and turns each into an update on
 * MineJobActivity.
 */
package app.mine.listener;

import com.project.base.adapter.EditableAdapter;
import com.project.mine.activity.MineJobActivity;

/**
 * Copies the homework list's selection onto the page: the count on the delete button, the
 * select-all text, and leaving edit mode once everything is deleted.
 */
public class MineJobEditListener implements EditableAdapter.OnEventListener {
    public final MineJobActivity activity;

    public MineJobEditListener(MineJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int count) {
        MineJobActivity.doUpdateSelectedCount(activity, count);
        // The count is shown first, and then the adapter is told to update its selection state.
        MineJobActivity.getAdapter(activity).updateSelectionState();
    }

    @Override
    public void onAllSelected() {
        // All-selected and partial selection set the same flag to true or false, so the select-all
        // state follows the last event received.
        activity.setAllSelected(true);
    }

    @Override
    public void onSelectionPartial() {
        activity.setAllSelected(false);
    }

    @Override
    public void onDeleteAll() {
        activity.exitEditMode();
        MineJobActivity.doHideOperation(activity);
    }
}
