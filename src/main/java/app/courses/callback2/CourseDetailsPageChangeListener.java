/*
 * Keeps the course details activity in step with its ViewPager. Each selected position is stored
 * through setUserRole. The emotion bar is shown only on the page at index 3, and only when the
 * activity's have-flag is 1.
 */
package app.courses.callback2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.activitys.CourseDetailsActivity;

public class CourseDetailsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseDetailsActivity activity;

    public CourseDetailsPageChangeListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        CourseDetailsActivity.setUserRole(activity,position);
        if (position == 3) {
            if (CourseDetailsActivity.getHaveFlag(activity) == 1) {
                activity.ll_emotion.setVisibility(View.VISIBLE);
            } else {
                activity.ll_emotion.setVisibility(View.GONE);
            }
        } else {
            activity.ll_emotion.setVisibility(View.GONE);
        }
    }

    /**
     * Offsets are ignored, so the bar changes only when a page is selected, not while the user
     * drags.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
