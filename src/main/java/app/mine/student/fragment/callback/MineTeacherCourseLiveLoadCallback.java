/*
 * Applies a refresh or first-page response to a teacher course fragment. A non-empty result makes
 * the list visible. On page 1 the stored courses are cleared first, so a refresh replaces them
 * rather than extending them, and the adapter then gets the combined list. An empty result on page
 * 1 hides the list. The refresh indicator is ended every time.
 */
package app.mine.student.fragment.callback;

import android.content.Context;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.HomeLiveBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.mine.student.fragment.MineTeacherCourseLiveFragment;

import java.util.List;

public class MineTeacherCourseLiveLoadCallback extends JsonCallback<LzyResponse<List<HomeLiveBean>>> {

    public final MineTeacherCourseLiveFragment fragment;

    public MineTeacherCourseLiveLoadCallback(MineTeacherCourseLiveFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<HomeLiveBean>>> response) {
        if (response.body().data != null && response.body().data.size() != 0) {
            // 成功拿到数据
            fragment.refreshLayout.setVisibility(View.VISIBLE);

            // For example, page 1 with 5 items leaves exactly those 5, while any other page
            // appends them to what is already held.
            if (MineTeacherCourseLiveFragment.getPage(fragment) == 1) {
                // 如果是刷新 则先清空本地集合
                MineTeacherCourseLiveFragment.getCourses(fragment).clear();
            }
            MineTeacherCourseLiveFragment.getCourses(fragment).addAll(response.body().data);
            MineTeacherCourseLiveFragment.getAdapter(fragment).setNewData(MineTeacherCourseLiveFragment.getCourses(fragment));
        } else {
            // 已无数据
            if (MineTeacherCourseLiveFragment.getPage(fragment) == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            }
        }
        fragment.refreshLayout.finishRefreshing();
    }
}
