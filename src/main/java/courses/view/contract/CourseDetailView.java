/*
 * Callbacks a course detail view implements to receive course details, live course details and a
 * VideoPlayAuthBean, plus the no-argument showBuyCourse and refresh hooks.
 */
package courses.view.contract;

import com.project.base.bean.VideoPlayAuthBean;
import com.project.courses.bean.CourseDetailsBean;
import com.project.courses.bean.LiveDetailsBean;

public interface CourseDetailView {

	void showCourseDetailsList(CourseDetailsBean courseDetailsBean);

	void showBuyCourse();

	void showLiveCourseDetail(LiveDetailsBean courseDetailsBean);
    
	void showVideoPlayAuth(VideoPlayAuthBean liveDetailsBean);
	
	/*刷新用户vip*/
	void showRefreshUpdateUserVP();
    
}
