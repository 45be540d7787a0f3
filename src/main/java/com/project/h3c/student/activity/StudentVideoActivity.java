/*
 * Shows recorded courses in a ViewPager with one tab, "必修课", that holds a VideoRequiredFragment.
 * initView builds the pager and fragment, and initListener then wires the action-bar "管理" text
 * view so that each click toggles the fragment's edit mode. The same text view is handed to the
 * fragment when it is created.
 */
package com.project.h3c.student.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.base.activity.EditableActivity;
import com.project.base.base.BaseTitleFragmentAdapter;
import com.project.h3c.R;
import com.project.h3c.student.fragment.VideoRequiredFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:录播课程界面
 */
public class StudentVideoActivity extends EditableActivity {

    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.tab)
    public XTabLayout tab;
    /**
     * One title per fragment; the pager adapter pairs titles[i] with fragments[i].
     */
    public String[] titles = {"必修课"};
    public VideoRequiredFragment requiredFragment;

    @BindView(R.id.txt_actionbar_operation)
    public TextView txt_operatiion;

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_video;
    }

    @Override
    public void initView() {
        setTitle("录播课程");
        txt_operatiion.setVisibility(View.VISIBLE);
        txt_operatiion.setText("管理");
        initPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // requiredFragment is created in initPager during initView, so this lambda relies on
        // initView running before initListener.
        txt_operatiion.setOnClickListener(view -> requiredFragment.toggleEditMode());

    }

    private void initPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragment receives the action-bar text view itself.
        requiredFragment = new VideoRequiredFragment(txt_operatiion);
        fragments.add(requiredFragment);
        BaseTitleFragmentAdapter pagerAdapter = new BaseTitleFragmentAdapter(this.getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(pagerAdapter);
        tab.setupWithViewPager(pager);
        // With one fragment this passes 0, and ViewPager raises any limit below 1 to 1.
        pager.setOffscreenPageLimit(fragments.size() - 1);
    }
}
