package com.project.circles.activity;

import com.project.base.base.BaseActivity;
import com.project.circles.R;

/**
 * 圈子搜索（历史、联想和结果随搜索的界面一起补上，这里先是页面本身）
 */
public class CircleSearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_search;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("搜索");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
