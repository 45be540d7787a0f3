/*
 * Keeps the download screen's operation label in step with its ViewPager. On each page selection
 * the activity's tab index is stored, and the label then reads "保存" if the selected page's edit
 * layout is visible, or "管理" if it is not. Scroll callbacks are ignored.
 */
package app.courses.callback2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.courses.activitys.MyDownloadActivity;

/**
 * 切换页面时根据编辑栏是否显示，更新操作按钮文字
 */
public class DownloadPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MyDownloadActivity activity;

    public DownloadPageChangeListener(MyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is written before it is read back below, so the branch tests the page just
        // selected rather than the previous one.
        MyDownloadActivity.setTabIndex(activity, position);
        if (MyDownloadActivity.getTabIndex(activity) == 0) {
            if (MyDownloadActivity.getCourseFragment(activity).getEditLayout().getVisibility() == View.VISIBLE) {
                activity.txt_operatiion.setText("保存");
            } else {
                activity.txt_operatiion.setText("管理");
            }
        } else {
            // Every index other than 0 counts as the file page, so any nonzero position consults
            // getFileFragment.
            if (MyDownloadActivity.getFileFragment(activity).getEditLayout().getVisibility() == View.VISIBLE) {
                activity.txt_operatiion.setText("保存");
            } else {
                activity.txt_operatiion.setText("管理");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
