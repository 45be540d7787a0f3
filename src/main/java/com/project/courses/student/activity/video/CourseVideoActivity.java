package com.project.courses.student.activity.video;

import com.project.base.base.BaseActivity;
import com.project.courses.R;

/**
 * Minimal screen so the courseware list can open it; the full screen belongs to the
 * playback/downloads work (issue 8, jobs 4-6).
 */
public class CourseVideoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.layout_bare_page;
    }

    @Override
    public void initViews() {
        setTitle("微视频");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
