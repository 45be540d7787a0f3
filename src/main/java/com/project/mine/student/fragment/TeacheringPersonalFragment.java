/*
 * Builds a three-page ViewPager (recorded courses, live courses and profile) and ties it to an
 * XTabLayout whose tabs use a custom icon-and-title view. titles, icons and the fragments list are
 * matched by index, so their order must agree. The first tab starts with its selected icon, and
 * TeacheringTabSelectedListener receives later tab changes.
 */
package com.project.mine.student.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseFragment;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.mine.R;

import java.util.ArrayList;
import java.util.List;

import app.mine.student.fragment.callback.TeacheringTabSelectedListener;

/**
 * 讲师主页的教学: the lecturer's recorded courses, live courses and profile, one icon tab each.
 */
public class TeacheringPersonalFragment extends BaseFragment {
    public XTabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles = {"课程", "直播", "资料"};
    public int[] icons = {R.drawable.icon_weixing, R.drawable.icon_zhibo, R.drawable.icon_wodeziliao};
    public String content;
    public int lecturerId;
    public String userId;

    public static Fragment newInstance(String content, int lecturerId, String userId) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("lecturerId", lecturerId);
        args.putString("userId", userId);
        Fragment fragment = new TeacheringPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_teaching;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            content = getArguments().getString("content");
            lecturerId = getArguments().getInt("lecturerId");
            userId = getArguments().getString("userId");
        }
        tabLayout = view.findViewById(R.id.tab_high);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {
        // Recorded courses are requested with type 2 and live courses with type 1, both for
        // lecturerId; the profile page gets content with 4.
        fragments.add(TeacherVideoFragment.newInstance(2, lecturerId));
        fragments.add(MineTeacherCourseLiveFragment.newInstance(1, lecturerId));
        fragments.add(MineTeacherInfoFragment.newInstance(4, content));
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getChildFragmentManager(), fragments, titles));
        // A limit of size minus 1, here 2, keeps all three pages alive, so changing tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // setupWithViewPager creates one tab per pager page, so getTabAt below finds tabs 0 to 2;
        // it must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            // Each tab view is inflated without being attached, then installed as the tab's custom
            // view in place of the plain title.
            View tab = LayoutInflater.from(getActivity()).inflate(R.layout.tab_icon_title_item, tabLayout, false);
            ((ImageView) tab.findViewById(R.id.iv_tab)).setImageResource(icons[i]);
            ((TextView) tab.findViewById(R.id.tv_tab)).setText(titles[i]);
            tabLayout.getTabAt(i).setCustomView(tab);
        }
        ((ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_tab)).setImageResource(R.drawable.icon_select_weixin);
    }

    @Override
    public void addListener() {
        tabLayout.setOnTabSelectedListener(new TeacheringTabSelectedListener(this));
    }
}
