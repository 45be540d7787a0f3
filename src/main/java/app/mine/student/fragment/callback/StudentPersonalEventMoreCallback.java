/*
 * Load-more callback for the event list of the student personal fragment. It appends the next page
 * to the fragment's event list, hands the whole list to the event adapter, then tells the
 * recyclerView whether more can load. Unlike the first-load callback, it never touches visibility
 * or the refreshing state.
 */
package app.mine.student.fragment.callback;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineBean;
import com.project.mine.student.fragment.StudentPersonalFragment;

import java.util.List;

public class StudentPersonalEventMoreCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    /**
     * Student Personal Fragment
     */
    public final StudentPersonalFragment fragment;

    public StudentPersonalEventMoreCallback(StudentPersonalFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Appends the next page without clearing. Null or empty data leaves the list unchanged.
     */
    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            //有数据
            StudentPersonalFragment.getEventList(this.fragment).addAll(response.body().data);
            // The whole list is handed back to the adapter, not just the new items.
            StudentPersonalFragment.getEventAdapter(this.fragment).setNewData(StudentPersonalFragment.getEventList(this.fragment));
            // loadMoreComplete keeps load-more open for another page. The empty branch calls
            // loadMoreEnd instead, which marks the end of the list.
            this.fragment.recyclerView.loadMoreComplete();
        } else {
            //无数据
            this.fragment.recyclerView.loadMoreEnd();
        }
    }
}
