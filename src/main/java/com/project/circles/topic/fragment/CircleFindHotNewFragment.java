/*
 * Hosts two CircleFindTopicFragment pages for one label in a ViewPager with tabs titled 最热 and 最新.
 * Tab index i creates a page with orderBy i + 1, so each tab asks the server for its own ordering.
 * The label id comes from the arguments, so it survives recreation through the empty constructor.
 */
package com.project.circles.topic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseFragment;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.circles.R;
import com.project.circles.fragment.CircleFindTopicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现话题的一个标签：最热、最新两页
 */
public class CircleFindHotNewFragment extends BaseFragment {

    public XTabLayout tab;
    public ViewPager viewPager;

    public int labelId;
    public String[] tabTitles = new String[]{"最热", "最新"};

    public CircleFindHotNewFragment() {
    }

    /**
     * labelId goes into the Bundle so initView can restore it.
     */
    public CircleFindHotNewFragment(int labelId) {
        this.labelId = labelId;
        Bundle args = new Bundle();
        args.putInt("labelId", labelId);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_hot_new;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            labelId = getArguments().getInt("labelId");
        }
        tab = view.findViewById(R.id.tab);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Index 0 becomes orderBy 1 (hottest) and index 1 becomes orderBy 2 (newest), matching
            // the meaning in CircleFindTopicFragment.
            fragments.add(new CircleFindTopicFragment(labelId, i + 1));
        }
        // The child fragment manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getChildFragmentManager(), fragments, tabTitles));
        tab.setupWithViewPager(viewPager);
        // With two pages the limit is 1, so both stay alive and switching tabs does not rebuild a
        // page or reload its first page.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Override
    public void addListener() {
    }
}
