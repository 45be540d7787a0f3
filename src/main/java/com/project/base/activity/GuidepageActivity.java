/*
 * Shows three bundled guide images in a BGABanner and gives the enter and skip controls to
 * GuideEnterListener, which receives this activity. enterNextPage records that the app has been
 * opened, starts LaunchActivity and finishes this page.
 */
package com.project.base.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.project.base.R;
import com.project.base.base.BaseActivity;

import app.account.GuideEnterListener;
import app.user.AppPreferences;
import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 引导页: 首次打开时展示, 进入或跳过后记下已打开过, 再到登录页.
 */
public class GuidepageActivity extends BaseActivity {
    public BGABanner bannerGuide;

    /** 进入下一页: 记下应用已打开过, 然后到一键登录页 */
    public static void enterNextPage(GuidepageActivity activity) {
        // Built with this activity as context before the static setter runs; the instance itself
        // is not kept.
        new AppPreferences(activity);
        AppPreferences.setIsFirstApp(false);
        activity.startActivity(new Intent(activity, LaunchActivity.class));
        // Finished so that going back from LaunchActivity does not return to the guide.
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guidepage;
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
        bannerGuide = findViewById(R.id.banner_guide);
    }

    @Override
    public void initData() {
        // The pages are the three drawables, center-cropped, in this order.
        bannerGuide.setData(null, ImageView.ScaleType.CENTER_CROP,
                R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3);
    }

    @Override
    public void initListeners() {
        bannerGuide.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new GuideEnterListener(this));
    }
}
