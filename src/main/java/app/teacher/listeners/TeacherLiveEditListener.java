/*
 * Relays selection events from an EditableAdapter to TeacherLiveActivity, forwarding each callback
 * to a static helper or method on the one activity held in the field. It keeps no state of its
 * own.
 */
package app.teacher.listeners;

import com.project.base.adapter.EditableAdapter;
import com.project.h3c.teacher.activity.TeacherLiveActivity;

public class TeacherLiveEditListener implements EditableAdapter.OnEventListener {
    public final TeacherLiveActivity activity;

    public TeacherLiveEditListener(TeacherLiveActivity teacherLiveActivity) {
        this.activity = teacherLiveActivity;
    }

    @Override
    public void onSelectionChanged(int i) {
        // The adapter's int argument is passed through unchanged.
        TeacherLiveActivity.showPage(this.activity, i);
    }

    @Override
    public void onSelectionPartial() {
        TeacherLiveActivity.markNotAllSelected(this.activity);
    }

    @Override
    public void onAllSelected() {
        TeacherLiveActivity.markAllSelected(this.activity);
    }

    @Override
    public void onDeleteAll() {
        // Deleting every item ends edit mode on the activity.
        this.activity.exitEditMode();
    }
}
