/*
 * Shows or hides the emotion panel ll_emotion as the user switches pages in a ViewPager. Page 0
 * hides it, page 1 shows it, and any other page leaves it unchanged. The scroll callbacks are left
 * empty.
 */
package app.course.playback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.student.activity.playback.CourseStuPlayBackActivity;

public class EmotionPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseStuPlayBackActivity activity;

    public EmotionPageChangeListener(CourseStuPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int positon) {
        if (positon == 0) {
            activity.ll_emotion.setVisibility(View.GONE);
        } else {
            if (positon == 1) {
                activity.ll_emotion.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
