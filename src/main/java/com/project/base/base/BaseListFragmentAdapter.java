/*
 * Pages fragments and takes each page's title from the NameIdBean at the same position, so names
 * must have at least as many entries as fragments.
 */
package com.project.base.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.project.base.bean.NameIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter，标题取自名称列表
 */
public class BaseListFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<NameIdBean> names;

    public BaseListFragmentAdapter(FragmentManager fragmentManager, List<Fragment> list, List<NameIdBean> names) {
        super(fragmentManager);
        this.fragments = list == null ? new ArrayList<>() : list;
        // Null lists become empty ones, so getCount falls back to zero.
        this.names = names == null ? new ArrayList<>() : names;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when names is shorter than fragments at this position.
        return names.get(position).getName();
    }
}
