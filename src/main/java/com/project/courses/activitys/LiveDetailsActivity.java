package com.project.courses.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.base.base.BaseActivity;
import com.project.h3c.R;

/**
 * 直播详情 (bare: the screen itself comes with its own issue; this carries the route, the
 * extra it is opened with and the members its callers use).
 */
@Route(path = "/courses/activitys/LiveDetailsActivity")
public class LiveDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_bare_page;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("直播详情");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
