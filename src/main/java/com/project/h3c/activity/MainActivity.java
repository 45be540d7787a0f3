package com.project.h3c.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.base.base.BaseActivity;
import com.project.h3c.R;

/**
 * 主页面.
 */
@Route(path = "/h3c/activity/MainActivity")
public class MainActivity extends BaseActivity {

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
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
