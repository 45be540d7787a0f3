/*
 * Shows the platform's compulsory courses for the user in a list filtered by status. initViews
 * hands the courses list to the adapter, and showPlatformList later refills that same list, so a
 * row's position indexes straight into courses. A tab click sets status, moves the selected state
 * to that tab and reloads through StudentPlatPresenter. A row click opens the course detail route
 * with that course's id.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseActivity;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.adapter.PlatStudentItemAdapter;
import com.project.mine.bean.MineComPanyBean;

import java.util.ArrayList;
import java.util.List;

import app.mine.mvp.view.StudentPlatView;
import app.mine.presenter.StudentPlatPresenter;

/**
 * 平台必修课: the compulsory courses the platform set for the user, all of them or those not yet
 * finished or finished; a row opens the course.
 */
public class PlatformStudentCourseActivity extends BaseActivity implements StudentPlatView {
    @BindView(R2.id.tv_all)
    public TextView tv_all;
    @BindView(R2.id.tv_unfinished)
    public TextView tv_unfinished;
    @BindView(R2.id.tv_finished)
    public TextView tv_finished;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public LinearLayout emptyView;

    public List<MineComPanyBean> courses = new ArrayList<>();
    /**
     * Built over the courses list itself, so refilling courses changes what the adapter shows.
     */
    public PlatStudentItemAdapter adapter;
    public StudentPlatPresenter<PlatformStudentCourseActivity> presenter;
    /** "" 全部, "1" 未完成, "2" 已完成 */
    public String status = "";

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_platform_course;
    }

    @Override
    public void initViews() {
        setTitle("平台必修课");
        adapter = new PlatStudentItemAdapter(R.layout.item_vido_more, courses);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new StudentPlatPresenter<>(this);
        // The first tab starts selected to match the initial empty status.
        tv_all.setSelected(true);
    }

    @Override
    public void initData() {
        presenter.loadStudentPlatList(status);
    }

    @Override
    public void initListeners() {
        // position is looked up in courses, which is the adapter's own list, so it always names
        // the row that was clicked.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance()
                .build("/courses/activitys/CourseDetailsActivity")
                .withInt("courseId", courses.get(position).getId())
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation());
    }

    @OnClick({R2.id.tv_all, R2.id.tv_unfinished, R2.id.tv_finished})
    public void onClick(View view) {
        if (view == tv_all) {
            status = "";
        } else if (view == tv_unfinished) {
            status = "1";
        } else if (view == tv_finished) {
            status = "2";
        }
        // Exactly one of the three tabs ends up selected, namely the one whose view was clicked.
        tv_all.setSelected(view == tv_all);
        tv_unfinished.setSelected(view == tv_unfinished);
        tv_finished.setSelected(view == tv_finished);
        // Every click reloads, including a click on the tab that is already selected.
        presenter.loadStudentPlatList(status);
    }

    @Override
    public void showPlatformList(List<MineComPanyBean> list) {
        // Clearing and refilling the same list keeps it shared with the adapter; a null list is
        // treated as empty.
        courses.clear();
        if (list != null) {
            courses.addAll(list);
        }
        // setNewData receives the same list object the adapter already holds, which makes it
        // redraw.
        adapter.setNewData(courses);
        // An empty result shows the empty view and hides the list, and any other result does the
        // opposite.
        emptyView.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public <T> void showError(Response<T> response) {
        refreshErrorUI(false, response);
    }
}
