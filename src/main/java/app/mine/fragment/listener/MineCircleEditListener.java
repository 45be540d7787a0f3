/*
 * Receives selection events from the circle-event fragment's editable adapter and mirrors them
 * onto the fragment: the delete counter text, the isAllSelected flag together with the select-all
 * button label, and leaving edit mode once everything is deleted.
 */
package app.mine.fragment.listener;

import com.project.base.adapter.EditableAdapter;
import com.project.mine.fragment.MineCircleEventFragment;

public class MineCircleEditListener implements EditableAdapter.OnEventListener {
    public final MineCircleEventFragment fragment;

    public MineCircleEditListener(MineCircleEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int count) {
        fragment.delete_count.setText(String.valueOf(count));
    }

    @Override
    public void onAllSelected() {
        // The flag and the label change together, so the label reads "deselect all" exactly while
        // the flag is true.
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
        // The null check covers a fragment whose adapter is not set yet.
        if (MineCircleEventFragment.getAdapter(fragment) != null) {
            MineCircleEventFragment.getAdapter(fragment).setEditMode(false);
        }
    }
}
