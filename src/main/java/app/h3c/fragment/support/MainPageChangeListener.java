/*
 * Keeps the banner dot indicators in step with the ViewPager. On each page change the dot for the
 * old bannerIndex is drawn normal and the dot for the new position is drawn selected. bannerIndex
 * then records the new position for the next change.
 */
package app.h3c.fragment.support;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.project.h3c.R;
import com.project.h3c.fragment.MainFragment;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainFragment fragment;

    public MainPageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each dot index is reduced modulo banners.size(), so a position past the banner count wraps
     * around. For example, with 4 banners position 6 lights dot 2. Adding the size before the
     * modulo keeps the index non-negative for values down to minus the size.
     */
    @Override
    public void onPageSelected(int position) {
        ((ImageView) MainFragment.getIndicatorViews(fragment).get((fragment.bannerIndex + fragment.banners.size()) % fragment.banners
                .size()))
                .setImageResource(R.drawable.shape_main_normal);
        ((ImageView) MainFragment.getIndicatorViews(fragment).get((position + fragment.banners.size()) % fragment.banners
                .size()))
                .setImageResource(R.drawable.shape_main_select);
        fragment.bannerIndex = position;
    }
}
