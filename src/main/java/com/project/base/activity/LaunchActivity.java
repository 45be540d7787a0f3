package com.project.base.activity;

import com.project.base.R;
import com.project.base.base.BaseActivity;

/**
 * 一键登录页.
 */
public class LaunchActivity extends BaseActivity {
    public static LaunchActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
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
        instance = this;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
