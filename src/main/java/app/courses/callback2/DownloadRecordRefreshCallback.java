/*
 * Handles a load-more reply on the download record screen. Returned groups are appended to the
 * activity's shared list and the adapter gets the full list. A null result keeps the list as it is
 * and shows a no-data toast.
 */
package app.courses.callback2;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.R;
import com.project.courses.activitys.DownloadRecordActivity;
import com.project.courses.bean.CourseFileGroupBean;

import java.util.List;

public class DownloadRecordRefreshCallback extends JsonCallback<LzyResponse<List<CourseFileGroupBean>>> {

    public final DownloadRecordActivity activity;

    public DownloadRecordRefreshCallback(DownloadRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseFileGroupBean>>> response) {
        activity.refreshUI(true);
        if (response.body().data != null) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.ll_layout_empty.setVisibility(View.GONE);
            // Nothing is cleared here, unlike the page-1 path of the load callback, so rows from
            // earlier pages stay.
            DownloadRecordActivity.getCourseGroups(activity).addAll(response.body().data);
            DownloadRecordActivity.getAdapter(activity).setNewData(DownloadRecordActivity.getCourseGroups(activity));
        } else {
            ToastUtils.showText(activity.getResources().getString(R.string.refresh_no_data));
        }
        // Stops the load-more indicator whether or not data arrived.
        activity.refreshLayout.finishLoadmore();
    }
}
