/*
 * Shows or hides the emotion bar as the map details pager changes page. It appears only on page 2
 * and is hidden on pages 0 and 1.
 */
package teacher.mapdetails.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.teacher.activity.TeacherMapDetailsActivity;

public class TeacherMapDetailsPageListener implements ViewPager.OnPageChangeListener {
    public final TeacherMapDetailsActivity activity;

    public TeacherMapDetailsPageListener(TeacherMapDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        // Indices above 2 leave the bar's visibility unchanged.
        if (arg0 == 0) {
            activity.ll_emotion.setVisibility(View.GONE);
        } else if (arg0 == 1) {
            activity.ll_emotion.setVisibility(View.GONE);
        } else if (arg0 == 2) {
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
