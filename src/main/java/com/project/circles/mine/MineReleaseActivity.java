/*
 * Hosts the user's own posts in three swipeable tabs, with one MineReleaseFragment for each entry
 * in titles, linked to an XTabLayout.
 */
package com.project.circles.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.fragment.MineReleaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子 -- 个人中心  -- 我的发布
 */
public class MineReleaseActivity extends BaseActivity {

    @BindView(R2.id.tab)
    public XTabLayout tab;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    /**
     * Tab labels for posts, topics and events; their order fixes the number each fragment is
     * given.
     */
    public String[] titles = {"动态", "话题", "活动"};

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_release;
    }

    @Override
    public void initViews() {
        setTitle("我的发布");
    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    public void initListeners() {

    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            // Numbering starts at 1, so the three tabs get fragments 1, 2 and 3.
            MineReleaseFragment fragment = new MineReleaseFragment(i + 1);
            fragments.add(fragment);
        }

        BaseTitleFragmentAdapter adapter = new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
        // With three pages the limit is 2, which keeps every tab's fragment alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

    }
}
