/*
 * Shows the user's downloads in two tabs: a course fragment and a file fragment in a ViewPager,
 * with tabs from XTabLayout. initViews builds the pager and starts copying the download service's
 * key file. MyDownloadFileOperateCallback receives the result, and the static setters let it and
 * the page-change listener write the manager, data provider and current tab back into this
 * activity. toggleEdit reads tabIndex to pick the fragment to switch. onResume reloads any
 * fragment whose view exists.
 */
package com.project.courses.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.utils.Common;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.androidkun.xtablayout.XTabLayout;
import com.project.base.base.BaseActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.courses.Fragment.DownLoadCourseFragment;
import com.project.courses.Fragment.DownLoadFileFragment;
import com.project.courses.R;

import java.util.ArrayList;
import java.util.List;

import app.courses.callback2.DownloadPageChangeListener;
import app.courses.callback2.MyDownloadFileOperateCallback;

/**
 * 我的下载: two tabs, the courses whose videos were downloaded and the courses whose files were
 * downloaded. "管理" puts the shown tab in edit mode ("保存" leaves it); "下载记录" opens the
 * server's record of downloaded courses.
 */
public class MyDownloadActivity extends BaseActivity {

    /**
     * Order must match the fragments list built in initViews: index 0 is the course tab, index 1
     * the file tab.
     */
    public String[] tabTitles = new String[]{"课程", "文件"};
    public XTabLayout tab;
    public ViewPager viewPager;
    public TextView txt_operatiion;
    public TextView tvRecord;
    public DownLoadCourseFragment courseFragment;
    public DownLoadFileFragment fileFragment;
    /**
     * 0 means the course tab. Any other value makes toggleEdit act on the file fragment. Changed
     * only through setTabIndex.
     */
    public int tabIndex;
    /**
     * Null until setDownloadManager is called; nothing in this class assigns it directly.
     */
    public AliyunDownloadManager downloadManager;
    public DownloadDataProvider dataProvider;

    @Override
    public int getLayoutId() {
        return R.layout.course_activity_my_download;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("我的下载");
        setOperation("管理", v -> toggleEdit());
        // Keeps the title bar's operation TextView so toggleEdit can switch its text between 管理
        // and 保存.
        txt_operatiion = operationView;
        tab = findViewById(R.id.tab);
        viewPager = findViewById(R.id.view_pager);
        tvRecord = findViewById(R.id.tv_download_record);
        // Application context, so the shared provider does not hold on to this activity.
        dataProvider = DownloadDataProvider.getSingleton(getApplicationContext());
        courseFragment = new DownLoadCourseFragment();
        fileFragment = new DownLoadFileFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(courseFragment);
        fragments.add(fileFragment);
        // The fragment manager keeps the fragments, so courseFragment and fileFragment may not
        // have views yet when onResume first runs.
        viewPager.setAdapter(new BaseTitleFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tab.setupWithViewPager(viewPager);
        // The download service's key file is copied first; the callback then sets up the manager.
        Common.getInstance(getApplicationContext()).copyAssetsToSD("encrypt", "h3c")
                .setFileOperateCallback(new MyDownloadFileOperateCallback(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        // The listener gets the activity itself and reaches its state through the static accessors
        // below.
        viewPager.addOnPageChangeListener(new DownloadPageChangeListener(this));
        tvRecord.setOnClickListener(v -> startActivity(new Intent(this, DownloadRecordActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from DownloadRecordActivity.
        refreshTabs();
    }

    /** "管理" / "保存" for the tab shown. */
    private void toggleEdit() {
        if (tabIndex == 0) {
            // Flips edit mode from the edit layout's current visibility. Hidden leads to
            // setEditing(true), visible to false. The label is then read from the visibility after
            // the call: if setEditing(true) shows the layout, the text becomes 保存.
            courseFragment.setEditing(courseFragment.getEditLayout().getVisibility() != View.VISIBLE);
            txt_operatiion.setText(courseFragment.getEditLayout().getVisibility() == View.VISIBLE ? "保存" : "管理");
        } else {
            fileFragment.setEditing(fileFragment.getEditLayout().getVisibility() != View.VISIBLE);
            txt_operatiion.setText(fileFragment.getEditLayout().getVisibility() == View.VISIBLE ? "保存" : "管理");
        }
    }

    private void refreshTabs() {
        // Skips a fragment that is not attached or has no view yet, so loading never runs against
        // missing views. Such a fragment is just not refreshed this time.
        if (courseFragment.isAdded() && courseFragment.getView() != null) {
            courseFragment.loadCourses();
        }
        if (fileFragment.isAdded() && fileFragment.getView() != null) {
            fileFragment.loadFiles();
        }
    }

    // ---- for the listeners ----

    public static DownLoadCourseFragment getCourseFragment(MyDownloadActivity activity) {
        return activity.courseFragment;
    }

    public static DownLoadFileFragment getFileFragment(MyDownloadActivity activity) {
        return activity.fileFragment;
    }

    public static int getTabIndex(MyDownloadActivity activity) {
        return activity.tabIndex;
    }

    /**
     * Returns the index it stored, so a caller can assign and use the value in one expression.
     */
    public static int setTabIndex(MyDownloadActivity activity, int index) {
        activity.tabIndex = index;
        return index;
    }

    public static AliyunDownloadManager getDownloadManager(MyDownloadActivity activity) {
        return activity.downloadManager;
    }

    public static AliyunDownloadManager setDownloadManager(MyDownloadActivity activity, AliyunDownloadManager manager) {
        activity.downloadManager = manager;
        return manager;
    }

    public static DownloadDataProvider setDataProvider(MyDownloadActivity activity, DownloadDataProvider provider) {
        activity.dataProvider = provider;
        return provider;
    }

    /**
     * Public entry to the private refreshTabs for code outside this class.
     */
    public static void refreshTabs(MyDownloadActivity activity) {
        activity.refreshTabs();
    }
}
