/*
 * Shows or hides the activity's ll_emotion view as the user pages through a ViewPager. Only the
 * selected page matters here: page 0 hides the view and page 1 shows it.
 */
package app.courses.video.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.student.activity.video.CourseVideoActivity;

public class EmotionPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseVideoActivity activity;

    public EmotionPageChangeListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // GONE also frees the view's layout space. Positions other than 0 and 1 leave the
        // visibility as it was.
        if (position == 0) {
            activity.ll_emotion.setVisibility(View.GONE);
        } else if (position == 1) {
            activity.ll_emotion.setVisibility(View.VISIBLE);
        }
    }
}
