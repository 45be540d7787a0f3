/*
 * Shows the ll_emotion panel only while the second page of the activity's view pager is selected.
 */
package courses.teacher.video.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.teacher.activity.video.TeacherGroupVideoActivity;

public class EmotionPageListener implements ViewPager.OnPageChangeListener {
	public final TeacherGroupVideoActivity activity;
	
	public EmotionPageListener(TeacherGroupVideoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Left empty; the interface requires it.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		// Page 0 hides the panel and page 1 shows it; any other position leaves its visibility as
		// it was.
		if (position == 0) {
			activity.ll_emotion.setVisibility(View.GONE);
		} else if (position == 1) {
			activity.ll_emotion.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
}
