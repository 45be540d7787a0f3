/*
 * Applies a refresh or first-page video response to a teacher map activity. A non-empty list shows
 * the recycler container, clears the stored videos on page 1, appends the new ones and passes the
 * list to the adapter. An empty list hides the container on any page. A null list hides it only on
 * page 1. The refresh indicator is ended afterwards.
 */
package mine.teacher.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.teacher.activity.MineTeacherMapActivity;

import java.util.List;

public class MineTeacherMapLoadCallback extends JsonCallback<LzyResponse<List<MineVideoBean>>> {

    public final MineTeacherMapActivity activity;

    public MineTeacherMapLoadCallback(MineTeacherMapActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<MineVideoBean>>> response) {
        if (response.body().data != null) {
            if (response.body().data.size() != 0) {
                activity.ll_recycler.setVisibility(View.VISIBLE);
                // 成功拿到数据
                if (MineTeacherMapActivity.getPage(activity) == 1) {
                    // 如果是刷新 则先清空本地集合
                    MineTeacherMapActivity.getVideos(activity).clear();
                }

                MineTeacherMapActivity.getVideos(activity).addAll(response.body().data);
                MineTeacherMapActivity.getAdapter(activity).setList(MineTeacherMapActivity.getVideos(activity));
            } else {
                // 已无数据
                activity.ll_recycler.setVisibility(View.GONE);
            }
        } else if (MineTeacherMapActivity.getPage(activity) == 1) {
            // 如果请求的是第一页（刷新下来没有数据）
            activity.ll_recycler.setVisibility(View.GONE);
        }
        activity.refreshLayout.finishRefreshing();
    }
}
