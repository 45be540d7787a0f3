/*
 * Backs a FragmentPagerAdapter with a list of fragments and builds icon-only tab views for them.
 * The constructor swaps a null list for an empty one, add appends pages, and getCount and getItem
 * read the same list. createTabView inflates one tab per position, taking its image from the icon
 * array except at position 0, which gets a fixed drawable.
 */
package com.project.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter，带有小图标
 */


public class BaseIconFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public int[] iconIds;
    public Context context;

    public BaseIconFragmentAdapter(Context context, FragmentManager fragmentManager, List<Fragment> list, int[] imgId) {
        super(fragmentManager);
        // Because of this swap, hasNoFragments stays false unless the public field is later set to
        // null.
        this.fragments = list == null ? new ArrayList<>() : list;
        this.iconIds = imgId;
        this.context = context;
    }

    public boolean hasNoFragments() {
        return this.fragments == null ? true : false;
    }

    public void add(Fragment fragment) {
        if (hasNoFragments()) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return hasNoFragments() == true ? 0 : this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below the list size, or List.get throws.
        return hasNoFragments() == true ? null : (Fragment) this.fragments.get(position);
    }

    public View createTabView(final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        ImageView imageView = view.findViewById(R.id.iv_tab);
        if (position == 0) {
            imageView.setImageResource(R.drawable.icon_select_weixin);
        } else {
            // iconIds needs an entry for each position above 0; its index 0 is never read.
            imageView.setImageResource(iconIds[position]);
        }
        return view;
    }

    @Override

    public CharSequence getPageTitle(int position) {
        // Tabs therefore show only the image from createTabView.
        return null;
    }
}
