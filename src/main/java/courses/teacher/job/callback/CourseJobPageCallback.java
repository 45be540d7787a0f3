/*
 * Handles one load-more response for the fragment's job list, using the page number fixed at
 * construction rather than the fragment's counter.
 */
package courses.teacher.job.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.ToastUtils;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.teacher.fragment.TeacherCourseJobFragment;

public class CourseJobPageCallback extends JsonCallback<LzyResponse<CourseGroupBean.CourseJobListBean>> {
	public final TeacherCourseJobFragment fragment;
	public final int page;
	
	public CourseJobPageCallback(TeacherCourseJobFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}
	
	@Override
	public void onSuccess(Response<LzyResponse<CourseGroupBean.CourseJobListBean>> response) {
		fragment.setLoadingState(true);
		// Only a null payload counts as no data: page 1 hides the list, other pages show a "no
		// more data" toast; an empty list takes the else branch and appends nothing.
		if (response.body().data == null) {
			if (page == 1) {
				fragment.refreshLayout.setVisibility(View.GONE);
			} else {
				ToastUtils.showText("暂无更多数据!");
			}
		} else {
			// Shows the list again in case an empty page 1 hid it, then appends and hands the full
			// list to the adapter.
			fragment.refreshLayout.setVisibility(View.VISIBLE);
			TeacherCourseJobFragment.getJobList(fragment).addAll(response.body().data.getList());
			TeacherCourseJobFragment.getAdapter(fragment).setNewData(TeacherCourseJobFragment.getJobList(fragment));
		}
		// Ends the load-more indicator on every outcome.
		fragment.refreshLayout.finishLoadmore();
	}
}
