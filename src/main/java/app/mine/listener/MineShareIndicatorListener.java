/*
 * Page-change listener for the invite banner's pager. On each selection it repaints every dot in
 * the activity's indicator list and stores the position in the activity's currentIndex. The scroll
 * callbacks do nothing.
 */
package app.mine.listener;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.project.mine.R;
import com.project.mine.activity.MineShareActivity;

import java.util.List;

/**
 * Moves the highlighted dot under the invite banner to the page shown.
 */
public class MineShareIndicatorListener implements ViewPager.OnPageChangeListener {
    public final MineShareActivity activity;

    public MineShareIndicatorListener(MineShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        List<ImageView> dots = MineShareActivity.getIndicatorViews(activity);
        for (int i = 0; i < dots.size(); i++) {
            // The modulo maps a position past the last dot back onto a dot: with 3 dots, position
            // 4 lights dot 1. An empty list skips the loop, so the modulo never divides by zero.
            dots.get(i).setImageResource(i == position % dots.size() ? R.drawable.shape_round_blue : R.drawable.shape_round);
        }
        // The raw position is stored here, not the wrapped dot index.
        activity.currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
