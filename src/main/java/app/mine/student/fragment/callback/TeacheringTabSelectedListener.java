/*
 * Keeps TeacheringPersonalFragment's three custom tabs in sync with its ViewPager. Selecting a tab
 * switches to its selected icon and moves the pager to the same index. Unselecting restores the
 * plain icon, and reselecting does nothing. Positions 0 to 2 map one-to-one to pager pages, and
 * any other position changes nothing.
 */
package app.mine.student.fragment.callback;

import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.mine.R;
import com.project.mine.student.fragment.TeacheringPersonalFragment;

public class TeacheringTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    public final TeacheringPersonalFragment fragment;

    public TeacheringTabSelectedListener(TeacheringPersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        View view = tab.getCustomView();
        // Each tab needs a custom view containing iv_tab. Without one, getCustomView returns null
        // and the findViewById call throws NullPointerException.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab);
        switch (tab.getPosition()) {
            case 0:
                imageView.setImageResource(R.drawable.icon_select_weixin);
                this.fragment.viewPager.setCurrentItem(0);
                break;
            case 1:
                imageView.setImageResource(R.drawable.icon_select_zhibo);
                this.fragment.viewPager.setCurrentItem(1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_select_wodeziliao);
                this.fragment.viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
        View view = tab.getCustomView();
        // Each position's plain icon pairs with its selected icon above, so every tab shows one of
        // two drawables.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab);
        switch (tab.getPosition()) {
            case 0:
                imageView.setImageResource(R.drawable.icon_weixing);
                break;
            case 1:
                imageView.setImageResource(R.drawable.icon_zhibo);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_wodeziliao);
                break;
        }
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
