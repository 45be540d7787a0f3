/*
 * Lists a lecturer's recorded courses. The presenter loads a page and reports back through
 * showCourseList or showError, and both stop the refresh and load-more spinners. The page counter
 * lives in the fragment, and outside classes such as the refresh listener can read and move it
 * through the static setPage, incrementPage and getters. The adapter shows the videos list itself,
 * so a row's position indexes videos when a course is opened.
 */
package com.project.mine.student.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.mine.R;
import com.project.mine.bean.MineVideoBean;
import com.project.mine.student.adapter.MineTeacherVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import app.mine.mvp.view.TeacherCourseView;
import app.mine.presenter.TeacherCoursePresenter;
import app.mine.student.fragment.callback.TeacherVideoRefreshListener;
import app.user.AppPreferences;

/**
 * 讲师的录播课程: the lecturer's courses, paged, pull to refresh; a row opens the course.
 */
public class TeacherVideoFragment extends BaseFragment implements TeacherCourseView {
    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MineTeacherVideoAdapter adapter;
    public TeacherCoursePresenter<TeacherVideoFragment> presenter;
    public List<MineVideoBean> videos = new ArrayList<>();
    public int type;
    public int teacherId;
    public int page = 1;
    /**
     * Each request asks for 10 courses.
     */
    public int pageSize = 10;

    // 供回调类访问的方法
    public static int getPage(TeacherVideoFragment fragment) {
        return fragment.page;
    }

    /**
     * Returns the value just set, so setPage(f, 1) yields 1.
     */
    public static int setPage(TeacherVideoFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static int incrementPage(TeacherVideoFragment fragment) {
        // Pre-increment: with page 2 this stores and returns 3.
        return ++fragment.page;
    }

    public static int getPageSize(TeacherVideoFragment fragment) {
        return fragment.pageSize;
    }

    public static int getType(TeacherVideoFragment fragment) {
        return fragment.type;
    }

    public static int getTeacherId(TeacherVideoFragment fragment) {
        return fragment.teacherId;
    }

    public static TeacherCoursePresenter<TeacherVideoFragment> getPresenter(TeacherVideoFragment fragment) {
        return fragment.presenter;
    }

    public static Fragment newInstance(int type, int teacherId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("teacherId", teacherId);
        Fragment fragment = new TeacherVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_teacher_video;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            // Missing arguments leave type and teacherId at 0.
            type = getArguments().getInt("type");
            teacherId = getArguments().getInt("teacherId");
        }
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        // The presenter is made here so it exists before initData sends the first request.
        presenter = new TeacherCoursePresenter<>(this);
    }

    @Override
    public void initData() {
        adapter = new MineTeacherVideoAdapter(R.layout.item_vido_more, videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The teacher id goes to the presenter as a string, together with the root company id, the
        // current page, the page size and type.
        presenter.loadTeacherCourseList(String.valueOf(teacherId), AppPreferences.getRootCompanyId(), page, pageSize, type);
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new TeacherVideoRefreshListener(this));
        adapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/courses/activitys/CourseDetailsActivity")
                .withInt("courseId", videos.get(position).getCouresId())
                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .navigation());
    }

    /** Both the first page and further pages arrive here: page 1 replaces the list. */
    @Override
    public void showCourseList(List<MineVideoBean> list) {
        // page is read only after the answer arrives, so a refresh that reset it to 1 clears the
        // old rows, and any later page appends. A null list adds nothing but still ends the
        // spinners.
        if (page == 1) {
            videos.clear();
        }
        if (list != null) {
            videos.addAll(list);
        }
        // videos is passed back in, so the adapter's data stays the same list that clicks index.
        adapter.setNewData(videos);
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }

    @Override
    public <T> void showError(Response<T> response) {
        // Both spinners are stopped as well, whichever of them started the request.
        onRequestError(false, response);
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }
}
