/*
 * Relays the events of an EditableAdapter to MineKnowMapActivity. A changed selection, a partial
 * selection, a delete-all and a select-all each call one activity method.
 */
package mine.student.callback;

import com.project.base.adapter.EditableAdapter;
import com.project.mine.student.activity.MineKnowMapActivity;

public class MineKnowMapAdapterListener implements EditableAdapter.OnEventListener {
    public final MineKnowMapActivity activity;

    public MineKnowMapAdapterListener(MineKnowMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int position) {
        // The adapter position is passed through unchanged.
        activity.updateDelete(position);
    }

    @Override
    public void onSelectionPartial() {
        activity.updateList();
    }

    @Override
    public void onDeleteAll() {
        activity.deleteAll();
    }

    @Override
    public void onAllSelected() {
        activity.updateDeleteAll();
    }
}
