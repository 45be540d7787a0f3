/*
 * Copies the video id and play auth from the response into the activity's shared vidAuth object
 * and hands that object to the player view when one exists.
 */
package courses.teacher.video.callback;

import com.aliyun.vodplayerview.constants.PlayParameter;
import com.lzy.okgo.model.Response;
import com.project.base.bean.VideoPlayAuthBean;
import com.project.base.core.callback.JsonCallback;
import com.project.base.core.model.LzyResponse;
import com.project.courses.teacher.activity.video.TeacherGroupVideoActivity;

public class VideoPlayAuthCallback extends JsonCallback<LzyResponse<VideoPlayAuthBean>> {
	public final TeacherGroupVideoActivity activity;
	
	public VideoPlayAuthCallback(TeacherGroupVideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Response<LzyResponse<VideoPlayAuthBean>> response) {
		if (response.body().data != null) {
			// Both fields are blanked and the region set before the new id and auth are written
			// into the same object.
			activity.vidAuth.setVid("");
			activity.vidAuth.setPlayAuth("");
			activity.vidAuth.setRegion(PlayParameter.PLAY_PARAM_REGION);
			activity.vidAuth.setVid(response.body().data.getAliyunVideoId());
			activity.vidAuth.setPlayAuth(response.body().data.getPlayAuth());
			//初始化播放器
			if (activity.mAliyunVodPlayerView != null) {
				// Without a player view, the new auth is kept only in vidAuth.
				activity.mAliyunVodPlayerView.setAuthInfo(activity.vidAuth);
			}
		}
		// Runs whether or not data arrived, after any auth has been applied.
		activity.refreshUI(true);
	}
}
