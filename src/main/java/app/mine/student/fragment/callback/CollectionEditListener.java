/*
 * Relays selection events from an editable list adapter to a collection fragment: the selected
 * count fills the delete counter, full or partial selection sets allSelected and the select-all
 * button label, and delete-all leaves edit mode.
 */
package app.mine.student.fragment.callback;

import com.project.base.adapter.EditableAdapter;
import com.project.mine.student.fragment.CollectionLiveFragment;

public class CollectionEditListener implements EditableAdapter.OnEventListener {

    public final CollectionLiveFragment fragment;

    public CollectionEditListener(CollectionLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int count) {
        fragment.delete_count.setText(String.valueOf(count));
    }

    @Override
    public void onAllSelected() {
        // The label and allSelected change together, so the flag can decide what the button's next
        // press should do.
        fragment.allSelected = true;
        fragment.select_all_button.setText("取消全选");
    }

    @Override
    public void onSelectionPartial() {
        fragment.allSelected = false;
        fragment.select_all_button.setText("全选");
    }

    @Override
    public void onDeleteAll() {
        // The adapter is checked for null before edit mode is switched off.
        if (CollectionLiveFragment.getAdapter(fragment) != null) {
            CollectionLiveFragment.getAdapter(fragment).setEditMode(false);
        }
    }
}
