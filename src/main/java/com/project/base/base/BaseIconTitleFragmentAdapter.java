/*
 * Pages a fixed list of fragments and supplies a title and an icon tab view for each position.
 * fragments, iconIds and titles are parallel by position. Both arrays must be at least as long as
 * the fragment list, or getTabView and getPageTitle index past their end.
 */
package com.project.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter，带有小图标和标题
 */
public class BaseIconTitleFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public int[] iconIds;
    public String[] titles;
    public Context context;

    public BaseIconTitleFragmentAdapter(Context context, FragmentManager fragmentManager, List<Fragment> list,
                                        int[] imgId, String[] titles) {
        super(fragmentManager);
        // A null list becomes an empty one, giving zero pages. The two arrays get no such default
        // and are stored as given.
        this.fragments = list == null ? new ArrayList<>() : list;
        this.iconIds = imgId;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Tab的自定义视图：图标iv_tab、选中标记iv_isSelect、标题tv_tab
     */
    public View getTabView(int position) {
        // Inflated with a null parent, so layout params on the root of tab_icon_title_item are not
        // applied at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_icon_title_item, null);
        ImageView icon = view.findViewById(R.id.iv_tab);
        ImageView isSelect = view.findViewById(R.id.iv_isSelect);
        TextView title = view.findViewById(R.id.tv_tab);
        icon.setImageResource(iconIds[position]);
        // Every tab's selection mark is filled with the theme colour. Its visibility is not set
        // here.
        isSelect.setImageResource(R.color.ThemeColor);
        title.setText(titles[position]);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
