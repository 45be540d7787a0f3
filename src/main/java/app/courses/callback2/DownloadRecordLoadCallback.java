/*
 * Applies the first or a refreshed page of download-record groups to the record screen. A page-1
 * result replaces the activity's shared group list, and later pages append to it. The adapter then
 * receives the whole list. A null result shows the empty view only on page 1.
 */
package app.courses.callback2;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.activitys.DownloadRecordActivity;
import com.project.courses.bean.CourseFileGroupBean;

import java.util.List;

public class DownloadRecordLoadCallback extends JsonCallback<LzyResponse<List<CourseFileGroupBean>>> {

    public final DownloadRecordActivity activity;

    public DownloadRecordLoadCallback(DownloadRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseFileGroupBean>>> response) {
        activity.refreshUI(true);
        if (response.body().data != null) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.ll_layout_empty.setVisibility(View.GONE);
            // Clearing only on page 1 keeps a pull-to-refresh from duplicating rows, while later
            // pages append to what is already loaded.
            if (DownloadRecordActivity.getPageIndex(activity) == 1) {
                DownloadRecordActivity.getCourseGroups(activity).clear();
            }
            DownloadRecordActivity.getCourseGroups(activity).addAll(response.body().data);
            DownloadRecordActivity.getAdapter(activity).setNewData(DownloadRecordActivity.getCourseGroups(activity));
        } else {
            // A null result on a later page keeps the rows already shown instead of switching to
            // the empty view.
            if (DownloadRecordActivity.getPageIndex(activity) == 1) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.ll_layout_empty.setVisibility(View.VISIBLE);
            }
        }
        // Ends the pull-to-refresh animation in both branches.
        activity.refreshLayout.finishRefreshing();
    }
}
