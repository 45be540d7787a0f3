/*
 * Pages a list of fragments, with a title for each position taken from a parallel array. Page ids
 * come from each fragment's identity hash rather than its position, so FragmentPagerAdapter builds
 * a separate tag for each fragment object.
 */
package com.project.base.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter，带有标题
 */
public class BaseTitleFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public BaseTitleFragmentAdapter(FragmentManager fragmentManager, List<Fragment> list, String[] titles) {
        super(fragmentManager);
        // A null list becomes an empty one. titles is stored as given and must cover every
        // position.
        this.fragments = list == null ? new ArrayList<>() : list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** A pager given new fragments looks them up under new tags, not under the old fragments'. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
