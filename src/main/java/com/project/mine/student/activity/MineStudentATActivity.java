/*
 * Shows whose follows a user has in two tabs, users and lecturers, each a MineStudentFragment
 * built for the user id from the intent. initViews reads the intent and sets the title, then
 * initData builds the pager and tabs.
 */
package com.project.mine.student.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.student.fragment.MineStudentFragment;

import app.user.AppPreferences;

import java.util.ArrayList;

public class MineStudentATActivity extends BaseActivity {


    @BindView(R2.id.tab_high)
    public XTabLayout tab_highTeacher;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    public ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    public String userId;
    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_student_attention;
    }

    @Override
    public void initViews() {
        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        // A missing "userId" extra makes this throw. If the id equals the signed-in user's, the
        // title is "我的关注"; otherwise it is the intent's userName followed by "的关注", and a missing
        // name shows as "null的关注".
        if(userId.equals(AppPreferences.getUserId())){
            setTitle("我的关注");
        }else{
            setTitle(userName+"的关注");
        }
    }

    private void setupTabs() {
        String[] tabTitles = {"用户", "讲师"};
        // i runs over 1 and 2, so fragment type 1 pairs with "用户" and type 2 with "讲师" by index.
        for (int i = 1; i < tabTitles.length + 1; i++) {
            Fragment list = MineStudentFragment.newInstance(i,userId);
            mFragments.add(list);
        }
        BaseTitleFragmentAdapter viewPagerAdp = new BaseTitleFragmentAdapter(getSupportFragmentManager(), mFragments, tabTitles);
        viewPager.setAdapter(viewPagerAdp);
        tab_highTeacher.setupWithViewPager(viewPager);
        // With two pages the limit is 1, so the page not shown is also kept loaded.
        viewPager.setOffscreenPageLimit(mFragments.size()-1);
    }

    @Override
    public void initData() {
        setupTabs();
    }

    @Override
    public void initListeners() {

    }
}
