/*
 * Forwards ViewPager page selection to the topic fragment's page change handler; scroll offset and
 * scroll state events are ignored.
 */
package topic.fragment.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.project.circles.topic.fragment.TopicFragment;

public class TopicPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TopicFragment fragment;

    public TopicPageChangeListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected position is not passed on, and the handler is fetched from the fragment
        // again on every selection.
        TopicFragment.getPageChangeHandler(fragment).onPageChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
