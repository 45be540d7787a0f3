/*
 * Hosts the circle home screen. A ViewPager holds three child fragments, for dynamics, topics and
 * events, created with types 1, 2 and 3. An XTabLayout is linked to the pager, and its custom tab
 * views come from the pager adapter, built from tabIcons and tabTitles in the same order. Tapping
 * the action bar opens CircleSearchActivity, and the status bar is recolored each time the view is
 * created.
 */
package com.project.circles.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.project.base.base.BaseFragment;
import com.project.base.base.BaseIconTitleFragmentAdapter;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.activity.CircleSearchActivity;
import com.project.circles.dynamic.fragment.DynamicFragment;
import com.project.circles.event.fragment.CircleEventFragment;
import com.project.circles.topic.fragment.TopicFragment;

import circles.topic.callback.CirclesTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CirclesFragment extends BaseFragment {

    //分页控件
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    //Tab
    @BindView(R2.id.tab_high)
    public XTabLayout tab;
    //搜索按钮
    @BindView(R2.id.img_bar_search)
    public ImageView imgBarSearch;
    //操作栏的父控件
    @BindView(R2.id.ll_actionbar)
    public LinearLayout llActionbar;
    //viewPager管理的fragment列表
    public List<Fragment> fragments = new ArrayList<>();
    //fragment分页适配器
    public BaseIconTitleFragmentAdapter pagerAdapter;
    //Tab图标
    public int[] tabIcons = new int[]{R.mipmap.icon_dynamic_unselect,
            R.mipmap.icon_topic_unselect, R.mipmap.icon_huodong_unselect};
    //Tab标题
    public String[] tabTitles = new String[]{"动态", "话题", "活动"};

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        //初始化分页
        initViewPager();
    }

    @Override
    public void addListener() {

    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        //添加动态和话题
        fragments.add(DynamicFragment.newInstance(1));
        fragments.add(TopicFragment.newInstance(2));
        //添加活动
        fragments.add(CircleEventFragment.newInstance(3));
        //创建适配器
        pagerAdapter = new BaseIconTitleFragmentAdapter(getActivity(), getChildFragmentManager(),
                fragments, tabIcons, tabTitles);
        // 给ViewPager设置适配器
        viewPager.setAdapter(pagerAdapter);
        //关联tablayout和viewpager
        tab.setupWithViewPager(viewPager);
        //构建tabLayout
        for (int i = 0; i < tab.getTabCount(); i++) {
            // One custom view is set per tab that setupWithViewPager created from the adapter.
            // After the loop, an offscreen limit of size - 1 = 2 keeps all three pages alive.
            tab.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
        }
        //设置缓存
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        //设置选中第一项
        viewPager.setCurrentItem(0);
        //设置选中监听
        tab.setOnTabSelectedListener(new CirclesTabSelectedListener(this));
    }

    @OnClick({R2.id.ll_actionbar})
    public void onClick() {
        // Starts CircleSearchActivity without extras.
        startActivity(new Intent(getActivity(), CircleSearchActivity.class));
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Activity.getColor exists only from API 23, so older versions keep their status bar
        // color. Light mode is applied on every version, before super inflates the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow()
                    .setStatusBarColor(getActivity().getColor(R.color.ThemeColor));
        }
        StatusBarUtil.setLightMode(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
