/*
 * Handles the reply to a job-list load for a CourseJobFragment. When a page has jobs, it shows the
 * refresh layout, replaces the job list on page 1 or adds to it on later pages, and then gives the
 * list to the adapter. An empty or null page hides the layout only when it is page 1.
 */
package courses.student.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.student.fragment.CourseJobFragment;

/**
 * @Description: 刷新作业回调
 *
 */
public class CourseJobLoadCallback extends JsonCallback<LzyResponse<CourseGroupBean.CourseJobListBean>> {
    public final CourseJobFragment fragment;

    public CourseJobLoadCallback(CourseJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseGroupBean.CourseJobListBean>> response) {
        // Data is checked for null before getList() is called on it. An empty list goes to the
        // else branch, so on a later page the jobs already shown stay as they are.
        if (response.body().data != null && response.body().data.getList().size() != 0) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            //数据为第一页时，清空数据
            if (CourseJobFragment.getPage(fragment) == 1) {
                // On page 1 the reply starts the list again, so clearing it first keeps a
                // pull-down refresh from showing each job twice.
                CourseJobFragment.getJobList(fragment).clear();
            }
            //数据填充
            CourseJobFragment.getJobList(fragment).addAll(response.body().data.getList());
            CourseJobFragment.getAdapter(fragment).setNewData(CourseJobFragment.getJobList(fragment));
        } else {
            //数据为第一页时，隐藏列表
            if (CourseJobFragment.getPage(fragment) == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
            }
        }
        // This runs in both branches, so the pull-down indicator stops even when nothing was
        // added.
        fragment.refreshLayout.finishRefreshing();
    }
}
