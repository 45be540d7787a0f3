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
	public void a(TwinklingRefreshLayout refreshLayout) {
		TeacherCourseJobFragment.setPage(fragment, 1);
		TeacherCourseJobFragment.reloadJobs(fragment);
	}
	
	@Override
	public void b(TwinklingRefreshLayout refreshLayout) {
		TeacherCourseJobFragment.requestPage(fragment, TeacherCourseJobFragment.nextPage(fragment));
	}
}
