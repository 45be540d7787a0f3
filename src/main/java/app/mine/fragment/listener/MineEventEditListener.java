/*
 * Mirrors selection events from the event fragment's editable adapter onto the fragment: the
 * selected count text, the isAllSelected flag with its matching select-all button label, and
 * switching edit mode off after everything is deleted.
 */
package app.mine.fragment.listener;

import com.project.base.adapter.EditableAdapter;
import com.project.mine.fragment.MineEventFragment;

public class MineEventEditListener implements EditableAdapter.OnEventListener {
    public final MineEventFragment fragment;

    public MineEventEditListener(MineEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int count) {
        fragment.delete_count.setText(String.valueOf(count));
    }

    @Override
    public void onAllSelected() {
        // Flag and label are updated as a pair; "deselect all" here, "select all" in the partial
        // case.
        fragment.isAllSelected = true;
        fragment.select_all_button.setText("取消全选");
    }

    @Override
    public void onSelectionPartial() {
        fragment.isAllSelected = false;
        fragment.select_all_button.setText("全选");
    }

    @Override
    public void onDeleteAll() {
        // Skipped when the fragment holds no adapter.
        if (MineEventFragment.getAdapter(fragment) != null) {
            MineEventFragment.getAdapter(fragment).setEditMode(false);
        }
    }
}
