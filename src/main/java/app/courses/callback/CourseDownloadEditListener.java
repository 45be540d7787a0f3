/*
 * Mirrors the selection state of the downloaded-course list's editable adapter into
 * DownLoadCourseFragment's views and its allSelected flag. The adapter fires these events and the
 * listener only writes fragment fields, so the fragment's delete counter and select-all button
 * must exist before any selection event arrives.
 */
package app.courses.callback;

import com.project.base.adapter.EditableAdapter;
import com.project.courses.Fragment.DownLoadCourseFragment;

public class CourseDownloadEditListener implements EditableAdapter.OnEventListener {

    public final DownLoadCourseFragment downLoadCourseFragment;

    public CourseDownloadEditListener(DownLoadCourseFragment downLoadCourseFragment) {
        this.downLoadCourseFragment = downLoadCourseFragment;
    }

    @Override
    public void onSelectionChanged(int selected) {
        // The counter shows the raw count the adapter reports, e.g. 3 selected items shows "3".
        downLoadCourseFragment.delete_count.setText(String.valueOf(selected));
    }

    @Override
    public void onAllSelected() {
        downLoadCourseFragment.allSelected = true;
        // Once every item is selected, the button label switches to "deselect all" and the flag
        // records that a tap should clear the selection.
        downLoadCourseFragment.select_all_button.setText("取消全选");
    }

    @Override
    public void onSelectionPartial() {
        downLoadCourseFragment.allSelected = false;
        downLoadCourseFragment.select_all_button.setText("全选");
    }

    @Override
    public void onDeleteAll() {
        // The null check skips this step when the fragment holds no adapter.
        if (DownLoadCourseFragment.getAdapter(downLoadCourseFragment) != null) {
            DownLoadCourseFragment.getAdapter(downLoadCourseFragment).setEditMode(false);
        }
    }
}
