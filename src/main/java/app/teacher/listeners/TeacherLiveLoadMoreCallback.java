/*
 * Handles a loaded page of live courses for TeacherLiveActivity. A non-empty page is appended to
 * the activity's live list, and the full accumulated list is handed to the adapter. An empty page
 * hides the list container when it is page 1 and otherwise shows a "no more data" toast.
 */
package app.teacher.listeners;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.teacher.activity.TeacherLiveActivity;

import java.util.List;

/**
 * Appends a loaded page of live courses in {@link TeacherLiveActivity}.
 */
public class TeacherLiveLoadMoreCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {
    public final TeacherLiveActivity activity;
    /**
     * The page this request asked for, fixed at construction. Only page 1 counts as having no
     * results at all.
     */
    public final int page;

    public TeacherLiveLoadMoreCallback(TeacherLiveActivity teacherLiveActivity, Context context, int page) {
        super(context);
        this.activity = teacherLiveActivity;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        this.activity.refreshUI(true);
        if (response.body().data == null || response.body().data.size() == 0) {
            if (this.page == 1) {
                this.activity.ll_recycler.setVisibility(View.GONE);
            } else {
                ToastUtils.showText("暂无更多数据!");
            }
        } else {
            this.activity.ll_recycler.setVisibility(View.VISIBLE);
            TeacherLiveActivity.getLiveList(this.activity).addAll(response.body().data);
            TeacherLiveActivity.getAdapter(this.activity).setList(TeacherLiveActivity.getLiveList(this.activity));
        }
        // Runs on every success branch, ending the layout's load-more state.
        this.activity.refreshLayout.finishLoadmore();
    }
}
