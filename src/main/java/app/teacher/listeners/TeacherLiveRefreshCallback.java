/*
 * Handles the response after a pull-down refresh in TeacherLiveActivity, reading the page index
 * from the activity instead of storing it. On page 1, a non-empty result replaces the live list
 * and an empty one hides the container. On any other page, data is appended, and an empty result
 * only ends the refresh.
 */
package app.teacher.listeners;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.h3c.teacher.activity.TeacherLiveActivity;

import java.util.List;

/**
 * Handles the live list response after a pull-down refresh in {@link TeacherLiveActivity}.
 */
public class TeacherLiveRefreshCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {
    public final TeacherLiveActivity activity;

    public TeacherLiveRefreshCallback(TeacherLiveActivity teacherLiveActivity, Context context) {
        super(context);
        this.activity = teacherLiveActivity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            if (TeacherLiveActivity.getPageIndex(this.activity) == 1) {
                this.activity.ll_recycler.setVisibility(View.GONE);
            }
        } else {
            this.activity.ll_recycler.setVisibility(View.VISIBLE);
            if (TeacherLiveActivity.getPageIndex(this.activity) == 1) {
                // Clearing before addAll makes a refresh replace the old items instead of stacking
                // on them: 20 old plus 20 new would otherwise show 40.
                TeacherLiveActivity.getLiveList(this.activity).clear();
            }
            TeacherLiveActivity.getLiveList(this.activity).addAll(response.body().data);
            TeacherLiveActivity.getAdapter(this.activity).setList(TeacherLiveActivity.getLiveList(this.activity));
        }
        // Ends the layout's refresh state on both branches.
        this.activity.refreshLayout.finishRefreshing();
    }
}
