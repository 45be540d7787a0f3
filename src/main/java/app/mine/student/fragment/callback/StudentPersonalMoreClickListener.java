/*
 * Opens a report dialog when the more icon is tapped in a row of StudentPersonalFragment's list.
 * The post and its author are taken from the fragment's list. Taps on other child views are
 * ignored, and confirming the dialog runs an empty handler.
 */
package app.mine.student.fragment.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.base.utils.AlertDialogUtils;
import com.project.mine.R;
import com.project.mine.bean.MinePersonalDyBean;
import com.project.mine.student.fragment.StudentPersonalFragment;

import java.util.List;

public class StudentPersonalMoreClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final StudentPersonalFragment fragment;

    public StudentPersonalMoreClickListener(StudentPersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            FragmentActivity activity = this.fragment.getActivity();
            StudentPersonalMoreClickListener listener = this;
            AlertDialogUtils.ConfirmListener confirmListener = () -> listener.onReportConfirmed();
            List list = StudentPersonalFragment.getDyList(this.fragment);
            // The adapter position is shifted down by two to index the post list, e.g. position 5
            // reads entry 3. A position below 2 gives a negative index and get throws.
            int index = position - 2;
            // The post id and user id are read from the same entry, and the slot between them is
            // passed as an empty string.
            AlertDialogUtils.showReportDialog(activity, 1, "", "举报", confirmListener, "6", String.valueOf(((MinePersonalDyBean) list.get(index)).getId()), "", String.valueOf(((MinePersonalDyBean) StudentPersonalFragment.getDyList(fragment).get(index)).getUserId()));
        }
    }

    private void onReportConfirmed() {
    }
}
