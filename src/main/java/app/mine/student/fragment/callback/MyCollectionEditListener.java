/*
 * Keeps MyCollectionFragment's edit bar in step with the adapter's selection. It shows the
 * selected count and flips allSelected and the button text between select all and deselect all.
 * After everything is deleted, it leaves edit mode.
 */
package app.mine.student.fragment.callback;

import com.project.base.adapter.EditableAdapter;
import com.project.mine.student.fragment.MyCollectionFragment;

public class MyCollectionEditListener implements EditableAdapter.OnEventListener {
    public final MyCollectionFragment fragment;

    public MyCollectionEditListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int selectable) {
        this.fragment.delete_count.setText(String.valueOf(selectable));
    }

    @Override
    public void onAllSelected() {
        this.fragment.allSelected = true;
        this.fragment.select_all_button.setText("取消全选");
    }

    @Override
    public void onDeleteAll() {
        // The adapter may not exist yet, so edit mode is turned off only when one is present.
        if (MyCollectionFragment.getAdapter(this.fragment) != null) {
            MyCollectionFragment.getAdapter(this.fragment).setEditMode(false);
        }
    }

    @Override
    public void onSelectionPartial() {
        this.fragment.allSelected = false;
        this.fragment.select_all_button.setText("全选");
    }
}
