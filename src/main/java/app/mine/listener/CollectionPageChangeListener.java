/*
 * Keeps the collection screen's manage text in step with its pager. Each page selection is stored
 * on the activity, then the manage text is refreshed from the edit layout of the fragment at that
 * page: collections at 0, live collections at 1.
 */
package app.mine.listener;

import androidx.viewpager.widget.ViewPager;

import com.project.mine.activity.MyCollectionActivity;

public class CollectionPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyCollectionActivity activity;

    public CollectionPageChangeListener(MyCollectionActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MyCollectionActivity.setCurrentPage(activity,position);
        // Switches on the stored page, so the setter above must run first; any index other than 0
        // or 1 leaves the text unchanged.
        switch (MyCollectionActivity.getCurrentPage(activity)) {

            case 0:
                MyCollectionActivity.refreshManageText(activity,MyCollectionActivity.getMyCollectionFragment(activity).getEditLayout());
                break;

            case 1:
                MyCollectionActivity.refreshManageText(activity,MyCollectionActivity.getCollectionLiveFragment(activity).getEditLayout());
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
