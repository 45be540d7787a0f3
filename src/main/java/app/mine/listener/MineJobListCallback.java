/*
 * Lecturer homework list callback. Its success path and the student callback share showJobs, which
 * clears and refills the activity's list, switches between list and empty view, gives the adapter
 * the list and ends refreshing. Errors go to JsonCallback first and then end refreshing.
 */
package app.mine.listener;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.MineJobActivity;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * 批改作业 (lecturer): the courses whose homework the lecturer corrects, each row holding its
 * homework list. The list is replaced as a whole; an empty answer shows the empty view.
 */
public class MineJobListCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final MineJobActivity activity;

    public MineJobListCallback(MineJobActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        showJobs(activity, response.body().data);
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        super.onError(response);
        activity.refreshLayout.finishRefreshing();
    }

    /** Puts the rows on the screen, or the empty view when there are none. */
    @SuppressWarnings("unchecked")
    static void showJobs(MineJobActivity activity, List<MineBean> data) {
        // Works on the activity's own list object in place, so the adapter and any other holder of
        // that list see the change.
        List<MineBean> beans = MineJobActivity.getBeans(activity);
        beans.clear();
        // Null data leaves the list cleared, which then shows the empty view.
        if (data != null) {
            beans.addAll(data);
        }
        boolean empty = beans.isEmpty();
        activity.ll_recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // setList is called even when the list is empty. For example, a reply with 0 rows still
        // gives the adapter the now-empty list, so earlier rows are not kept as its input.
        MineJobActivity.getAdapter(activity).setList(beans);
        activity.refreshLayout.finishRefreshing();
    }
}
