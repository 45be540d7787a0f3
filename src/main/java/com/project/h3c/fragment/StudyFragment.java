/*
 * Shows the user's study summary and recent daily records, with entries to other study pages.
 * Below these, a two-tab pager holds my courses and my lives. The summary comes from one OkGo GET
 * handled by StudyStatsCallback, which receives the fragment and the activity. The records are
 * held in studyDays, which the adapter shows and which is reachable through getStudyDays.
 * Pull-to-refresh reruns that same request through refreshData. The tab fragments are created once
 * in initView and load their own data.
 */
package com.project.h3c.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.h3c.R;
import com.project.h3c.activity.StudyMapActivity;
import com.project.h3c.activity.StudyingMoreActivity;
import com.project.h3c.adapter.StudyingAdapter;
import com.project.h3c.bean.StudyingBean;
import com.project.h3c.student.activity.StudentLiveActivity;
import com.project.h3c.student.activity.StudentVideoActivity;

import app.h3c.fragment.support.StudyRefreshListener;
import app.h3c.fragment.support.StudyStatsCallback;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习: today's study time, the days in a row, the total hours and the last days' records, with
 * the ways to more records, my courses, my lives and my knowledge maps; below them my courses
 * and my lives as two tabs.
 */
public class StudyFragment extends BaseFragment {

    /** Days of records the tab shows; the record page shows a week. */
    public static final String DAYS = "3";

    @BindView(R.id.tv1)
    public TextView tv1;

    @BindView(R.id.tv2)
    public TextView tv2;

    @BindView(R.id.tv3)
    public TextView tv3;

    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tab)
    public XTabLayout tab;

    @BindView(R.id.pager)
    public ViewPager pager;

    public StudyingAdapter adapter;
    public StudyChildFragment courseFragment;
    public StudyLiveFragment liveFragment;

    /**
     * Shared with the adapter and filled from outside through getStudyDays.
     */
    private final List<StudyingBean.Days> studyDays = new ArrayList<>();

    public StudyFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        // Only the header pull is enabled, since the record list has no further pages here.
        refreshLayout.setEnableLoadmore(false);
        adapter = new StudyingAdapter(R.layout.item_study_day, studyDays);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The record list does not run nested scrolling of its own, so drags move the surrounding
        // layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        List<Fragment> fragments = new ArrayList<>();
        courseFragment = new StudyChildFragment();
        liveFragment = new StudyLiveFragment();
        fragments.add(courseFragment);
        fragments.add(liveFragment);
        // Titles follow the fragments' order: index 0 is my courses (StudyChildFragment) and index
        // 1 is my lives (StudyLiveFragment). The child fragment manager is used because the pages
        // live inside this fragment.
        pager.setAdapter(new BaseTitleFragmentAdapter(getChildFragmentManager(), fragments, new String[]{"我的课程", "我的直播"}));
        tab.setupWithViewPager(pager);
        // With two pages this is 1, so both tabs stay created and the other tab is not rebuilt
        // when the user switches.
        pager.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Override
    public void initData() {
        loadStudyStats();
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new StudyRefreshListener(this));
    }

    private void loadStudyStats() {
        // OkGo's tag ties the request to this fragment, so it can be cancelled by that tag. DAYS
        // is sent as the "days" parameter.
        OkGo.<String>get(UrlPaths.getUserStudyRecord)
                .tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("days", DAYS)
                .execute(new StudyStatsCallback(this, getActivity()));
    }

    @OnClick({R.id.tv_more, R.id.ll_course, R.id.ll_live, R.id.ll_map})
    public void onClick(View view) {
        // Each of the four ids bound by @OnClick opens one activity. Any other id does nothing.
        int id = view.getId();
        if (id == R.id.tv_more) {
            startActivity(new Intent(getActivity(), StudyingMoreActivity.class));
        } else if (id == R.id.ll_course) {
            startActivity(new Intent(getActivity(), StudentVideoActivity.class));
        } else if (id == R.id.ll_live) {
            startActivity(new Intent(getActivity(), StudentLiveActivity.class));
        } else if (id == R.id.ll_map) {
            startActivity(new Intent(getActivity(), StudyMapActivity.class));
        }
    }

    public static List<StudyingBean.Days> getStudyDays(StudyFragment fragment) {
        return fragment.studyDays;
    }

    /**
     * Static entry that reruns the summary request, for callers outside the fragment.
     */
    public static void refreshData(StudyFragment fragment) {
        fragment.loadStudyStats();
    }
}
