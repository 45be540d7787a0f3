/*
 * Fills the video activity once its course group arrives: it stores the group, shows its name,
 * then starts the view pager and the play-auth request.
 */
package courses.teacher.video.callback;

import com.lzy.okgo.model.Response;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.student.bean.CourseGroupBean;
import com.project.courses.teacher.activity.video.TeacherGroupVideoActivity;

public class CourseGroupCallback extends JsonCallback<LzyResponse<CourseGroupBean>> {
	public final TeacherGroupVideoActivity activity;
	
	public CourseGroupCallback(TeacherGroupVideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Response<LzyResponse<CourseGroupBean>> response) {
		// Runs before the null check, so the UI refresh happens even when no group comes back.
		activity.refreshUI(true);
		if (response.body().data != null) {
			// Stored first because the next two lines read it back through getCourseGroup.
			TeacherGroupVideoActivity.setCourseGroup(activity, response.body().data);
			activity.tvName.setText(TeacherGroupVideoActivity.getCourseGroup(activity).getName());
			// The section id is taken from the group's getSpeakerId value and is set before the
			// pager and play-auth calls run.
			TeacherGroupVideoActivity.setSectionId(activity, TeacherGroupVideoActivity.getCourseGroup(activity).getSpeakerId());
			TeacherGroupVideoActivity.callInitViewPager(activity);
			TeacherGroupVideoActivity.callRequestPlayAuth(activity);
		}
	}
}
