/*
 * Shows the emotion bar of the live details pager only on page index 3, and only while the
 * activity's emotion flag is 1. Every other page hides it. The scroll callbacks are left empty.
 */
package app.courses.callback2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.activitys.LiveDetailsActivity;

public class LiveDetailsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LiveDetailsActivity activity;

    public LiveDetailsPageChangeListener(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, selecting page 3 with flag 0 hides the bar, exactly as selecting page 1
        // does.
        if (position == 3) {
            if (LiveDetailsActivity.getEmotionFlag(activity) == 1) {
                // The flag is read on each page change, so a flag change only shows up the next
                // time a page is selected.
                activity.ll_emotion.setVisibility(View.VISIBLE);
            } else {
                activity.ll_emotion.setVisibility(View.GONE);
            }
        } else {
            activity.ll_emotion.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
