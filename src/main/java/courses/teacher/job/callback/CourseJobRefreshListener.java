/*
 * Connects the fragment's pull-to-refresh and load-more gestures to its job requests.
 */
package courses.teacher.job.callback;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.courses.teacher.fragment.TeacherCourseJobFragment;

public class CourseJobRefreshListener extends RefreshListenerAdapter {
	public final TeacherCourseJobFragment fragment;
	
	public CourseJobRefreshListener(TeacherCourseJobFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(TwinklingRefreshLayout refreshLayout) {
		// Resets the page counter to 1 first; CourseJobListCallback reads this counter to clear
		// old items or hide an empty list.
		TeacherCourseJobFragment.setPage(fragment, 1);
		TeacherCourseJobFragment.reloadJobs(fragment);
	}
	
	@Override
	public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
		// Load-more asks for the page given by nextPage and leaves the existing items in place.
		TeacherCourseJobFragment.requestPage(fragment, TeacherCourseJobFragment.nextPage(fragment));
	}
}
