/*
 * Keeps the big-image activity's scrolling flag and page counter in step with its ViewPager.
 * BigImageGestureListener reads the flag to decide whether to intercept touch.
 */
package app.account;

import androidx.viewpager.widget.ViewPager;

import com.project.base.activity.BigImageActivity;

public class BigImagePageListener implements ViewPager.OnPageChangeListener {
    public final BigImageActivity activity;

    public BigImagePageListener(BigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager's idle state, so both dragging and settling set the flag to true.
        BigImageActivity.setScrolling(activity, state != 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Integer addition runs before string concatenation, so position 2 with five images shows
        // "3/5".
        BigImageActivity.getPageIndicator(activity).setText(position + 1 + "/" + BigImageActivity.getImageList(activity).size());
    }
}
