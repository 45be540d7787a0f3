package com.project.courses.activitys;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.base.base.BaseActivity;
import com.project.h3c.R;

/**
 * 课程详情 (bare: the screen itself comes with its own issue; this carries the route, the
 * extra it is opened with and the members its callers use).
 */
@Route(path = "/courses/activitys/CourseDetailsActivity")
public class CourseDetailsActivity extends BaseActivity {
    /** 打开课程详情 */
    public static void startActivityColumn(Context context, int courseId) {
        context.startActivity(new Intent(context, CourseDetailsActivity.class).putExtra("courseId", courseId));
    }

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
        setTitle("课程详情");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
