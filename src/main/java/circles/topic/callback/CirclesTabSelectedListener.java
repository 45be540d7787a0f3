/*
 * Restyles the three circle tabs as the selection changes and keeps the view pager in step. When a
 * tab at position 0, 1 or 2 is selected, it gets its selected icon, the selection indicator and
 * the color_fff text color, and the pager moves to the same index. When it is unselected, it gets
 * its unselected icon, a ThemeColor indicator and the color_66f text color. Each tab's custom view
 * must contain iv_tab, iv_isSelect and tv_tab, or the lookups return null and the calls on them
 * throw.
 */
package circles.topic.callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.circles.R;
import com.project.circles.fragment.CirclesFragment;

/**圈子选中监听*/
public class CirclesTabSelectedListener implements XTabLayout.OnTabSelectedListener {

    public final CirclesFragment fragment;

    public CirclesTabSelectedListener(CirclesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.iv_tab);
        ImageView tabSelect = tab.getCustomView().findViewById(R.id.iv_isSelect);
        TextView title = tab.getCustomView().findViewById(R.id.tv_tab);
        // Positions outside 0 to 2 reach default and change nothing, so an extra tab would stay
        // unstyled and would not move the pager.
        switch (tab.getPosition()) {
            case 0:
                tabIcon.setImageResource(R.mipmap.icon_dynamic_select);
                tabSelect.setImageResource(R.drawable.icon_tab_select);
                title.setTextColor(fragment.getResources().getColor(R.color.color_fff));
                // Tab index and pager page index are treated as equal, so reordering tabs or pages
                // requires changing both.
                fragment.viewPager.setCurrentItem(0);
                break;
            case 1:
                tabIcon.setImageResource(R.mipmap.icon_topic_select);
                tabSelect.setImageResource(R.drawable.icon_tab_select);
                title.setTextColor(fragment.getResources().getColor(R.color.color_fff));
                fragment.viewPager.setCurrentItem(1);
                break;
            case 2:
                tabIcon.setImageResource(R.mipmap.icon_huodong_select);
                tabSelect.setImageResource(R.drawable.icon_tab_select);
                title.setTextColor(fragment.getResources().getColor(R.color.color_fff));
                fragment.viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.iv_tab);
        TextView title = tab.getCustomView().findViewById(R.id.tv_tab);
        ImageView isSelect = tab.getCustomView().findViewById(R.id.iv_isSelect);
        // Only the icon differs between cases, and the indicator and text color reset the same way
        // for every tab.
        switch (tab.getPosition()) {
            case 0:
                // Passing a color resource to setImageResource shows a solid ThemeColor fill in
                // place of the selected indicator drawable.
                isSelect.setImageResource(R.color.ThemeColor);
                tabIcon.setImageResource(R.mipmap.icon_dynamic_unselect);
                title.setTextColor(fragment.getResources().getColor(R.color.color_66f));
                break;
            case 1:
                isSelect.setImageResource(R.color.ThemeColor);
                tabIcon.setImageResource(R.mipmap.icon_topic_unselect);
                title.setTextColor(fragment.getResources().getColor(R.color.color_66f));
                break;
            case 2:
                isSelect.setImageResource(R.color.ThemeColor);
                tabIcon.setImageResource(R.mipmap.icon_huodong_unselect);
                title.setTextColor(fragment.getResources().getColor(R.color.color_66f));
                break;
            default:
                break;
        }
    }

    /**
     * Reselecting the current tab does nothing, so its styling and the pager position stay as they
     * were.
     */
    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
