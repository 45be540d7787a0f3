/*
 * Handles the response to a teacher course-job list request, using the fragment's page counter to
 * decide whether to replace the list or hide it.
 */
package courses.teacher.job.callback;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.teacher.fragment.TeacherCourseJobFragment;

public class CourseJobListCallback extends JsonCallback<LzyResponse<CourseGroupBean.CourseJobListBean>> {
	public final TeacherCourseJobFragment fragment;
	
	public CourseJobListCallback(TeacherCourseJobFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Response<LzyResponse<CourseGroupBean.CourseJobListBean>> response) {
		// A null payload and an empty list both count as no data; only on page 1 is the refresh
		// layout hidden, so later pages keep their items.
		if (response.body().data == null || response.body().data.getList().size() == 0) {
			if (TeacherCourseJobFragment.getPage(fragment) == 1) {
				fragment.refreshLayout.setVisibility(View.GONE);
			}
		} else {
			// Page 1 clears the shared job list first so a refresh replaces rather than appends;
			// the adapter then gets the whole list.
			if (TeacherCourseJobFragment.getPage(fragment) == 1) {
				TeacherCourseJobFragment.getJobList(fragment).clear();
			}
			TeacherCourseJobFragment.getJobList(fragment).addAll(response.body().data.getList());
			TeacherCourseJobFragment.getAdapter(fragment).setNewData(TeacherCourseJobFragment.getJobList(fragment));
		}
		// Ends the pull-to-refresh indicator on every outcome.
		fragment.refreshLayout.finishRefreshing();
	}
}
