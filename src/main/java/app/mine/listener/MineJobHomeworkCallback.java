/*
 * Student homework list callback that reuses MineJobListCallback.showJobs for display. It adds one
 * step: hiding the operation area when the list ends up empty.
 */
package app.mine.listener;


import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.activity.MineJobActivity;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * 我的作业 (student): the courses with the user's homework, each row holding its homework list.
 * The list is replaced as a whole; an empty answer shows the empty view and hides "管理".
 */
public class MineJobHomeworkCallback extends JsonCallback<LzyResponse<List<MineBean>>> {
    public final MineJobActivity activity;

    public MineJobHomeworkCallback(MineJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineBean>>> response) {
        MineJobListCallback.showJobs(activity, response.body().data);
        // Checks the activity's list after showJobs refilled it, so null data counts as empty too.
        if (MineJobActivity.getBeans(activity).isEmpty()) {
            MineJobActivity.doHideOperation(activity);
        }
    }

    @Override
    public void onError(Response<LzyResponse<List<MineBean>>> response) {
        // The base error handling runs first, and then refreshing is finished so the refresh
        // layout is not left refreshing after a failed request.
        super.onError(response);
        activity.refreshLayout.finishRefreshing();
    }
}
