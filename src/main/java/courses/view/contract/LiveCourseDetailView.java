/*
 * Declares the same three methods as CourseDetailView, without its play-auth and refresh
 * callbacks.
 */
package courses.view.contract;

import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.bean.LiveDetailsBean;

public interface LiveCourseDetailView {

	void showCourseDetailsList(CourseDetailsBean courseDetailsBean);

	void showBuyCourse();

	void showLiveCourseDetail(LiveDetailsBean courseDetailsBean);
}
