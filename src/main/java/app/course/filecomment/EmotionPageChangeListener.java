/*
 * Toggles two panels of CourseJobActivity as the user swipes a ViewPager: page 0 shows the commit
 * panel and hides the emotion panel, and page 1 does the reverse.
 */
package app.course.filecomment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.student.activity.job.CourseJobActivity;

public class EmotionPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseJobActivity activity;

    public EmotionPageChangeListener(CourseJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any page beyond 1 leaves both panels as they were; scroll callbacks do nothing.
        if (position == 0) {
            activity.ll_emotion.setVisibility(View.GONE);
            activity.ll_commit.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            activity.ll_emotion.setVisibility(View.VISIBLE);
            activity.ll_commit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
