/*
 * Pages a fixed list of fragments, one per position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the shown page's fragment is resumed, and the others stop at started.
 */
package com.project.base.widgets.emotionkeyboardview.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 表情面板ViewPager的适配器, 每页一个表情Fragment
 */
public class NoHorizontalScrollerVPAdapter extends FragmentPagerAdapter {
    public final List<Fragment> datas;

    public NoHorizontalScrollerVPAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return datas == null ? 0 : datas.size();
    }
}
