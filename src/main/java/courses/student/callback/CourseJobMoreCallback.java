/*
 * Adds the next page of jobs from a load-more request to the fragment's job list, gives the list
 * to the adapter and ends the load-more animation. A null payload only shows a toast.
 */
package courses.student.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.student.fragment.CourseJobFragment;

/**
 * @Description: 作业列表加载更多
 *
 */
public class CourseJobMoreCallback extends JsonCallback<LzyResponse<CourseGroupBean.CourseJobListBean>> {
    public final CourseJobFragment fragment;

    public CourseJobMoreCallback(CourseJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<LzyResponse<CourseGroupBean.CourseJobListBean>> response) {
        fragment.setDataLoaded(true);
        // Only null data counts as having no more jobs. An empty list adds nothing and shows no
        // toast.
        if (response.body().data != null) {
            //填充数据
            CourseJobFragment.getJobList(fragment).addAll(response.body().data.getList());
            CourseJobFragment.getAdapter(fragment).setNewData(CourseJobFragment.getJobList(fragment));
        } else {
            //没加载到更多
            ToastUtils.showText("暂无更多数据!");
        }
        // This is reached in both branches, so the footer indicator is always released.
        fragment.refreshLayout.finishLoadmore();
    }
}
