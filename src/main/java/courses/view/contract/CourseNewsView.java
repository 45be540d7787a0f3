/*
 * Callbacks for a course list view, adding a hideLoading hook to the two list deliveries and the
 * error hook.
 */
package courses.view.contract;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;

import java.util.List;

public interface CourseNewsView {
	void showCourseList(List<CourseAllBean> courseList);
	
	void moreCourseList(List<CourseAllBean> courseList);

	<T> void showError(Response<T> movieModelResponse);

	void hideLoading();
}
