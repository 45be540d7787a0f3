/*
 * Mirrors the selection state of the downloaded-file list's editable adapter into
 * DownLoadFileFragment's delete counter, select-all button label and allSelected flag. The adapter
 * drives every change; this listener only writes the fragment's fields, so those views must exist
 * before events arrive.
 */
package app.courses.callback;

import com.project.base.adapter.EditableAdapter;
import com.project.courses.Fragment.DownLoadFileFragment;

public class FileDownloadEditListener implements EditableAdapter.OnEventListener {

    public final DownLoadFileFragment downLoadFileFragment;

    public FileDownloadEditListener(DownLoadFileFragment downLoadFileFragment) {
        this.downLoadFileFragment = downLoadFileFragment;
    }

    @Override
    public void onSelectionChanged(int selected) {
        downLoadFileFragment.delete_count.setText(String.valueOf(selected));
    }

    @Override
    public void onAllSelected() {
        downLoadFileFragment.allSelected = true;
        // With every file selected, the label becomes "deselect all" and the flag is set so the
        // next tap clears the selection.
        downLoadFileFragment.select_all_button.setText("取消全选");
    }

    @Override
    public void onSelectionPartial() {
        downLoadFileFragment.allSelected = false;
        downLoadFileFragment.select_all_button.setText("全选");
    }

    @Override
    public void onDeleteAll() {
        // Leaving edit mode after all files are deleted is skipped when the fragment holds no
        // adapter.
        if (DownLoadFileFragment.getAdapter(downLoadFileFragment) != null) {
            DownLoadFileFragment.getAdapter(downLoadFileFragment).setEditMode(false);
        }
    }
}
