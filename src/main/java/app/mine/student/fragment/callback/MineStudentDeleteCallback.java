/*
 * Finishes a delete request for one row of a student fragment's list. It closes the fragment's
 * dialog, removes the item at the stored position and rebinds the adapter to the shorter list.
 * Once the list is empty, it hides the refresh layout.
 */
package app.mine.student.fragment.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.student.fragment.MineStudentFragment;

public class MineStudentDeleteCallback extends JsonCallback<LzyResponse<Object>> {

    public final MineStudentFragment fragment;
    public final int position;

    public MineStudentDeleteCallback(MineStudentFragment fragment, int position) {
        this.fragment = fragment;
        // The index is taken when the request is made and must still point at the same row when
        // the response arrives.
        this.position = position;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        MineStudentFragment.getDialog(fragment).dismiss();

        MineStudentFragment.getTeacherList(fragment).remove(position);
        MineStudentFragment.getAdapter(fragment).setNewData(MineStudentFragment.getTeacherList(fragment));
        // 如果删除后 全部数据都已删除
        if (MineStudentFragment.getTeacherList(fragment).size() == 0) {
            fragment.refreshLayout.setVisibility(View.GONE);
        }
    }
}
