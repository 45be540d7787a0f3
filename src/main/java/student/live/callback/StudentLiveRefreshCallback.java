/*
 * Handles the response after a pull-down refresh in StudentLiveActivity, reading the page from the
 * activity instead of storing it. On page 1, a non-empty result replaces the live list and an
 * empty one hides the container. On any other page, data is appended, and an empty result only
 * ends the refresh.
 */
package student.live.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.student.activity.StudentLiveActivity;

import java.util.List;

/**
 * Handles the live list response after a pull-down refresh in {@link StudentLiveActivity}.
 */
public class StudentLiveRefreshCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {
    public final StudentLiveActivity activity;

    public StudentLiveRefreshCallback(StudentLiveActivity studentLiveActivity, Context context) {
        super(context);
        this.activity = studentLiveActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            if (StudentLiveActivity.getPage(this.activity) == 1) {
                this.activity.ll_recycler.setVisibility(View.GONE);
            }
        } else {
            this.activity.ll_recycler.setVisibility(View.VISIBLE);
            if (StudentLiveActivity.getPage(this.activity) == 1) {
                // Clearing before addAll makes a refresh replace the old items instead of stacking
                // on them: 20 old plus 20 new would otherwise show 40.
                StudentLiveActivity.getLiveList(this.activity).clear();
            }
            StudentLiveActivity.getLiveList(this.activity).addAll(response.body().data);
            StudentLiveActivity.getAdapter(this.activity).setList(StudentLiveActivity.getLiveList(this.activity));
        }
        // Ends the layout's refresh state on both branches.
        this.activity.refreshLayout.finishRefreshing();
    }
}
