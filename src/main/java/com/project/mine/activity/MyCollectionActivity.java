/*
 * Collections screen with two tabs, recorded and live courses, shown in a ViewPager linked to an
 * XTabLayout. A manage button toggles edit mode in the fragment of the current tab. initData
 * builds the tabs and fragments, and the manage click relies on them, so it only works after
 * initData has run. A page-change listener holding this activity keeps currentPage current through
 * setCurrentPage. refreshManageText lets outside code switch the button text to match whether a
 * given view is visible.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.student.fragment.CollectionLiveFragment;
import com.project.mine.student.fragment.MyCollectionFragment;

import app.mine.listener.CollectionPageChangeListener;

import java.util.ArrayList;

/**
 * 描述：我的收藏
 */
@Route(path = "/mine/activity/MyCollectionActivity")
public class MyCollectionActivity extends BaseActivity {
    @BindView(R2.id.txt_operatiion)
    public TextView txt_operatiion;
    @BindView(R2.id.tab_highTeacher)
    public XTabLayout tab_highTeacher;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    /**
     * Fragments in tab order, so a list index equals a ViewPager page index.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Defaults to 0, the recorded-courses tab; the manage click reads it to choose which fragment
     * to toggle.
     */
    public int currentPage; // 当前页面

    // 存储当前的 Fragment 实例
    public MyCollectionFragment myCollectionFragment;
    public CollectionLiveFragment collectionLiveFragment;
    public CollectionLiveFragment secondLiveFragment;

    // 供外部监听器访问的入口
    public static int getCurrentPage(MyCollectionActivity activity) {
        return activity.currentPage;
    }

    public static MyCollectionFragment getMyCollectionFragment(MyCollectionActivity activity) {
        return activity.myCollectionFragment;
    }

    public static CollectionLiveFragment getCollectionLiveFragment(MyCollectionActivity activity) {
        return activity.collectionLiveFragment;
    }

    public static int setCurrentPage(MyCollectionActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_my_collection;
    }

    @Override
    public void initViews() {
        setTitle("我的收藏");
        // The shared title-bar operation text is shown and starts as "管理".
        txt_operatiion.setVisibility(View.VISIBLE);
        txt_operatiion.setText("管理");
    }

    private void initTabs() {
        String[] mTitles = {"录播课程", "直播课程"};
        // Tab order here must match mTitles: index 0 recorded, index 1 live.
        myCollectionFragment = MyCollectionFragment.newInstance(1);
        mFragments.add(myCollectionFragment);
        collectionLiveFragment = new CollectionLiveFragment(5);
        mFragments.add(collectionLiveFragment);
        BaseTitleFragmentAdapter mParentlifeAdapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mParentlifeAdapter);
        tab_highTeacher.setupWithViewPager(viewPager);
        // With two fragments the limit is 1, so the neighbouring page stays alive and both tabs
        // keep their edit state.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
    }


    @Override
    public void initListeners() {
        // 当页面改变时
        viewPager.addOnPageChangeListener(new CollectionPageChangeListener(this));

        // 点击事件：管理按钮
        txt_operatiion.setOnClickListener(v -> {
            // Any page value other than 0 or 1 leaves the click with no effect.
            if (currentPage == 0) {
                myCollectionFragment.toggleEditMode();
            } else if (currentPage == 1) {
                collectionLiveFragment.toggleEditMode();
            }
        });
    }

    // 外部接口：修改管理按钮的文案
    public static void refreshManageText(MyCollectionActivity activity, View view) {
        activity.updateManageButton(view);
    }

    private void updateManageButton(View v) {
        // 更新编辑按钮文案
        if (v.getVisibility() == View.VISIBLE) {
            txt_operatiion.setText("保存");
        } else {
            txt_operatiion.setText("管理");
        }
    }


    /**
     * Gives other classes direct access to the manage button.
     */
    public TextView getTxt_operatiion() {
        return txt_operatiion;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        initTabs();
    }

}
