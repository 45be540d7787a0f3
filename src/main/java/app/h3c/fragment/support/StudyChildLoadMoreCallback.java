/*
 * Appends a further page of courses to StudyChildFragment's shared course list and adapter. It
 * ends the pull-up loading animation whether or not rows arrived.
 */
package app.h3c.fragment.support;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.h3c.fragment.StudyChildFragment;

import java.util.List;

public class StudyChildLoadMoreCallback extends JsonCallback<LzyResponse<List<CourseAllBean>>> {
    public final StudyChildFragment fragment;

    public StudyChildLoadMoreCallback(StudyChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<List<CourseAllBean>>> response) {
        if (response.body().data == null || response.body().data.size() == 0) {
            // An empty reply on page 1 hides the whole refresh layout because there is nothing to
            // show. On later pages the list stays and a toast says there is no more data.
            if (StudyChildFragment.getPageIndex(fragment) == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.showText("暂无更多数据!");
            }
        } else {
            StudyChildFragment.getCourseList(fragment).addAll(response.body().data);
            // As in the first-page callback, all rows are collapsed again, not just the new ones.
            for (int i = 0; i < StudyChildFragment.getCourseList(fragment).size(); i++) {
                StudyChildFragment.getCourseList(fragment).get(i).setExpend(false);
            }
            StudyChildFragment.getAdapter(fragment).setNewData(StudyChildFragment.getCourseList(fragment));
        }
        fragment.refreshLayout.finishLoadmore();
        fragment.setLoadingState(true);
    }
}
