/*
 * Same list callbacks as CourseListPageView, but showError expects a Response wrapping
 * LzyResponse.
 */
package courses.view.contract;

import com.lzy.okgo.model.Response;
import com.project.base.core.model.LzyResponse;
import com.project.courses.bean.CourseListBean;

import java.util.List;

public interface SecondLevelCourseView {
	void showErLevelSingleList(List<CourseListBean> electricBeans);
	
	void showMoreErLevelSingleList(List<CourseListBean> electricBeans);

	<T> void showError(Response<LzyResponse<T>> response);
	
}
