/*
 * Relays selection events from an EditableAdapter to StudentLiveActivity, forwarding each callback
 * to a static helper or method on the one activity held in the field. It keeps no state of its
 * own.
 */
package student.live.callback;

import com.project.base.adapter.EditableAdapter;
import com.project.h3c.student.activity.StudentLiveActivity;

public class StudentLiveEditListener implements EditableAdapter.OnEventListener {
    public final StudentLiveActivity activity;

    public StudentLiveEditListener(StudentLiveActivity studentLiveActivity) {
        this.activity = studentLiveActivity;
    }

    @Override
    public void onSelectionChanged(int i) {
        // The adapter's int argument is passed through unchanged.
        StudentLiveActivity.applyState(this.activity, i);
    }

    @Override
    public void onSelectionPartial() {
        StudentLiveActivity.markNotAllSelected(this.activity);
    }

    @Override
    public void onAllSelected() {
        StudentLiveActivity.markAllSelected(this.activity);
    }

    @Override
    public void onDeleteAll() {
        // Deleting every item ends edit mode on the activity.
        this.activity.exitEditMode();
    }
}
