/*
 * Callbacks a view implements to receive course lists, teacher lists and errors; showError accepts
 * the raw network Response for any body type.
 */
package courses.view.contract;

import com.lzy.okgo.model.Response;
import com.project.base.bean.CourseAllBean;
import com.project.base.bean.TeacherInfoList;

import java.util.List;

public interface CourseAllView {
	
	void showNewsList(List<CourseAllBean> courseList);
	
	void moreData(List<CourseAllBean> courseList);
	
	void showTeacherList(List<TeacherInfoList> courseList);
	
	void moreTeacherData(List<TeacherInfoList> courseList);
	
	<T> void showError(Response<T> movieModelResponse);
}
