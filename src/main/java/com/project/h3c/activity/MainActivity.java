/*
 * Builds the main screen: one ViewPager page per tab, with a clickable tab cell for each.
 * initViews() creates the fragments from TAB_CLASSES and hands them to BaseIconFragmentAdapter. It
 * then asks the adapter for each tab view and wires it to selectTab(), which moves the pager and
 * keeps exactly one tab view selected. initData() sends the version check. onBackPressed() uses
 * the static isExit flag with a two-second timer, so a second press is needed before every
 * activity closes.
 */
package com.project.h3c.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseIconFragmentAdapter;
import com.project.base.config.UrlPaths;
import com.project.base.core.model.LzyResponse;
import com.project.base.utils.AppManager;
import com.project.base.utils.ToastUtils;
import com.project.h3c.R;
import com.project.h3c.bean.VersionBean;
import com.project.h3c.fragment.MainFragment;

import app.course.listeners.MainExitTimerTask;
import app.course.listeners.VersionCheckCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 主页面: 首页、课程、学习、圈子、我的五个标签页, 启动时检查新版本, 连按两次返回键退出.
 */
@Route(path = "/h3c/activity/MainActivity")
public class MainActivity extends BaseActivity {

    /**
     * The tabs by class name: the home tab is MainFragment; each other tab comes into the build with
     * its own screen, and a tab whose class is not there yet shows an empty page.
     */
    public static final String[] TAB_CLASSES = {
            "com.project.h3c.fragment.MainFragment",
            "com.project.h3c.fragment.CourseFragment",
            "com.project.h3c.fragment.StudyFragment",
            "com.project.circles.fragment.CirclesFragment",
            "com.project.h3c.fragment.MineFragment"};
    /**
     * TAB_TITLES and TAB_ICONS are indexed in parallel with the pages, so all three arrays must
     * keep the same length and order.
     */
    public static final String[] TAB_TITLES = {"首页", "课程", "学习", "圈子", "我的"};
    public static final int[] TAB_ICONS = {R.drawable.icon_select_weixin, R.drawable.icon_select_course,
            R.drawable.icon_select_study, R.drawable.icon_select_circles, R.drawable.icon_select_mine};

    /** true for two seconds after the first back press; MainExitTimerTask resets it. */
    public static boolean isExit = false;

    @BindView(R.id.ll_parent)
    public View ll_parent;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.ll_tab)
    public LinearLayout ll_tab;
    @BindView(R.id.ll_home)
    public FrameLayout ll_home;

    /**
     * initViews() fills fragments and tabViews in page order; selectTab() relies on
     * tabViews.get(i) being the tab of page i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<View> tabViews = new ArrayList<>();
    public BaseIconFragmentAdapter adapter;

    public static void setExit(boolean exit) {
        isExit = exit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        // 首页
        fragments.add(new MainFragment());
        // Starts at 1 because the home page was already added directly, so the first class name is
        // never loaded through createTab.
        for (int i = 1; i < TAB_CLASSES.length; i++) {
            fragments.add(createTab(TAB_CLASSES[i]));
        }
        adapter = new BaseIconFragmentAdapter(this, getSupportFragmentManager(), fragments, TAB_ICONS);
        // With the limit equal to the page count (5), every tab's fragment stays alive while
        // switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = adapter.createTabView(i);
            ((TextView) tabView.findViewById(R.id.tv_tab)).setText(TAB_TITLES[i]);
            // The home tab sits in ll_home, whose click MainActivity_ViewBinding binds to onClick;
            // the others switch here.
            if (i == 0) {
                ll_home.addView(tabView);
            } else {
                final int position = i;
                // position is a final copy of i, so the lambda captures this tab's index.
                tabView.setOnClickListener(v -> selectTab(position));
                // Zero width with weight 1 splits ll_tab evenly among the non-home tabs.
                ll_tab.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            tabViews.add(tabView);
        }
        // Selects the home page on start, which also marks its tab view as selected.
        selectTab(0);
    }

    /** A tab fragment made from its class name, or an empty page while that class is not built. */
    public Fragment createTab(String className) {
        try {
            // initialize=false only checks that the class exists, without running its static
            // initializers.
            Class.forName(className, false, getClassLoader());
        } catch (ClassNotFoundException e) {
            return new Fragment();
        }
        // With the default factory this calls the class's public no-argument constructor.
        return getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
    }

    public void selectTab(int position) {
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void initData() {
        // 检查新版本
        OkGo.<LzyResponse<VersionBean>>get(UrlPaths.getAppVersion)
                .tag(this)
                .params("type", "android")
                .execute(new VersionCheckCallback(this));
    }

    @Override
    public void initListeners() {
    }

    /** 首页标签 */
    @OnClick(R.id.ll_home)
    public void onClick() {
        selectTab(0);
    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag and schedules MainExitTimerTask 2000 ms later on a new
        // Timer. A second press inside that window finishes all activities through AppManager and
        // then this one.
        if (!isExit) {
            setExit(true);
            ToastUtils.showText("再按一次退出程序");
            new Timer().schedule(new MainExitTimerTask(this), 2000);
        } else {
            AppManager.finishAll();
            finish();
        }
    }
}
