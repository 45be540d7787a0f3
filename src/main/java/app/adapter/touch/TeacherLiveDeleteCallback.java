/*
 * Handles a successful delete on a MineTeacherLiveAdapter. If the adapter's live list is empty and
 * an event listener exists, it calls onDeleteAll, then shows a success toast and refreshes the
 * rows.
 */
package app.adapter.touch;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.mine.student.adapter.MineTeacherLiveAdapter;

public class TeacherLiveDeleteCallback extends JsonCallback<LzyResponse<Object>> {
    public final MineTeacherLiveAdapter adapter;

    public TeacherLiveDeleteCallback(MineTeacherLiveAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Response<LzyResponse<Object>> response) {
        if (MineTeacherLiveAdapter.getLiveList(this.adapter).size() == 0 && MineTeacherLiveAdapter.getEventListener(this.adapter) != null) {
            MineTeacherLiveAdapter.getEventListener(this.adapter).onDeleteAll();
        }
        ToastUtils.showText("删除成功");
        // notifyDataSetChanged rebinds every row from the adapter's current data, since this
        // callback holds no single position to update.
        this.adapter.notifyDataSetChanged();
    }
}
