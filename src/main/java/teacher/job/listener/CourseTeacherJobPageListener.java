/*
 * Shows or hides the emotion bar when the teacher job pager changes page. It is shown only on page
 * 1 and hidden on page 0.
 */
package teacher.job.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.teacher.activity.job.CourseTeacherJobActivity;

public class CourseTeacherJobPageListener implements ViewPager.OnPageChangeListener {
    public final CourseTeacherJobActivity activity;

    public CourseTeacherJobPageListener(CourseTeacherJobActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        // Indices other than 0 and 1 leave the bar's visibility as it was.
        if (arg0 == 0) {
            activity.ll_emotion.setVisibility(View.GONE);
        } else if (arg0 == 1) {
            activity.ll_emotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
