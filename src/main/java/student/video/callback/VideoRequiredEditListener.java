/*
 * Keeps VideoRequiredFragment's edit controls in step with an EditableAdapter. It writes the
 * selection count into the delete counter and keeps the isAllSelected flag matched to the
 * select-all button label. When everything is deleted it turns the adapter's edit mode off.
 */
package student.video.callback;

import com.project.base.adapter.EditableAdapter;
import com.project.h3c.student.fragment.VideoRequiredFragment;

public class VideoRequiredEditListener implements EditableAdapter.OnEventListener {
    public final VideoRequiredFragment fragment;

    public VideoRequiredEditListener(VideoRequiredFragment videoRequiredFragment) {
        this.fragment = videoRequiredFragment;
    }

    @Override
    public void onSelectionChanged(int count) {
        this.fragment.delete_count.setText(String.valueOf(count));
    }

    @Override
    public void onSelectionPartial() {
        this.fragment.isAllSelected = false;
        // While not everything is selected the button reads "select all"; onAllSelected switches
        // it to "deselect all".
        this.fragment.select_all_button.setText("全选");
    }

    @Override
    public void onAllSelected() {
        this.fragment.isAllSelected = true;
        this.fragment.select_all_button.setText("取消全选");
    }

    @Override
    public void onDeleteAll() {
        // The null check skips the call if the fragment has no adapter.
        if (VideoRequiredFragment.getAdapterOf(this.fragment) != null) {
            VideoRequiredFragment.getAdapterOf(this.fragment).setEditMode(false);
        }
    }
}
