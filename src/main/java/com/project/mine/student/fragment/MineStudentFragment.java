/*
 * Shows the people or lecturers the user follows, loaded page by page through TeacherAllPresenter.
 * The presenter calls back showTeacherList for a fresh page and moreTeacherData for appended
 * pages, and both keep teacherList as the adapter's data. Tapping the follow button opens a
 * confirmation popup that posts an unfollow request for that row. Tapping a row opens that
 * person's page. The refresh listener and delete callback reach this fragment's state through the
 * static accessors.
 */
package com.project.mine.student.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.project.base.base.BaseFragment;
import com.project.base.bean.TeacherInfoList;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ClassCommentUtils;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.adapter.MineAttentionAdapter;

import app.user.AppPreferences;
import app.ui.popup.ActionPopupWindow;
import app.mine.presenter.TeacherAllPresenter;
import app.mine.student.fragment.callback.MineStudentRefreshListener;
import app.mine.student.fragment.callback.MineStudentDeleteCallback;
import app.mine.mvp.view.TeacherAllView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的关注
 */
public class MineStudentFragment extends BaseFragment implements TeacherAllView {
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.constraint_layout)
    public ConstraintLayout constraint_layout;

    public List<TeacherInfoList> teacherList = new ArrayList<>();

    public MineAttentionAdapter adapter;
    public TeacherAllPresenter presenter;
    public int page = 1;
    public int pageSize = 10;
    /**
     * Whose follow list is shown. It comes from the arguments and is passed to the presenter.
     */
    public  String userId;//用户id
    /**
     * Comes from the arguments. It picks the list the presenter loads and which ids cancelFollow
     * sends.
     */
    public int type;
    public String targetUserId;
    /**
     * The popup from the last unfollow tap, kept so the delete callback can reach it through
     * getDialog.
     */
    public ActionPopupWindow dialog;

    // 供回调类访问的方法
    public static ActionPopupWindow getDialog(MineStudentFragment fragment) {
        return fragment.dialog;
    }

    public static List<TeacherInfoList> getTeacherList(MineStudentFragment fragment) {
        return fragment.teacherList;
    }

    public static MineAttentionAdapter getAdapter(MineStudentFragment fragment) {
        return fragment.adapter;
    }

    public static String getUserId(MineStudentFragment fragment) {
        return fragment.userId;
    }

    public static int getPage(MineStudentFragment fragment) {
        return fragment.page;
    }

    public static int setPage(MineStudentFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static int incrementPage(MineStudentFragment fragment) {
        return ++fragment.page;
    }

    public static int getPageSize(MineStudentFragment fragment) {
        return fragment.pageSize;
    }

    public static int getType(MineStudentFragment fragment) {
        return fragment.type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_attention_student;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both values come from newInstance's bundle; without arguments, type stays 0 and
            // userId stays null.
            type = bundle.getInt("type");
            userId = bundle.getString("userId");
        }
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        // The presenter is created here with this fragment as its view, so initView must run
        // before onResume calls it.
        presenter = new TeacherAllPresenter(this);
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    public static Fragment newInstance(int type,String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        Fragment fragment = new MineStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        adapter = new MineAttentionAdapter(R.layout.mine_item_user_attention, teacherList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new MineStudentRefreshListener(MineStudentFragment.this));
        // Child clicks are told apart by view id. The follow button asks for confirmation before
        // cancelFollow runs for the clicked position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_attention) {
                dialog = new ActionPopupWindow(getActivity(), constraint_layout,
                        "是否取消关注?", view1 -> {
                       cancelFollow(position);
                });
            } else if (view.getId() == R.id.rl_layout) {
                // An empty user id is replaced with "0" so Integer.parseInt receives a number.
                if (TextUtils.isEmpty(teacherList.get(position).getUserid())) {
                    targetUserId = "0";
                } else {
                    targetUserId =  teacherList.get(position).getUserid();
                }
                ClassCommentUtils.navigateToPersonPage(teacherList.get(position).getLecturerType(), Integer.parseInt(targetUserId), "2" , teacherList.get(position).getLecturerid());
            }
        });
    }

    /**
     * 当前页面可见时自动调用加载数据接口
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page.
        page = 1;
        presenter.loadTeacherAllList(userId, page, pageSize, type);
    }

    @Override
    public void showTeacherList(List<TeacherInfoList> list) {
        setLoadingState(true);
        // An empty first page hides the list. An empty later page changes nothing shown.
        if (list == null || list.size() == 0) {
            if (page == 1) {
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            // On page 1 old rows are dropped before adding, so a refresh replaces the list instead
            // of appending to it.
            if (page == 1) {
                teacherList.clear();
            }
            teacherList.addAll(list);
            // The adapter is given the same teacherList object on every update.
            adapter.setNewData(teacherList);
        }
        // The refresh indicator is stopped whether or not any data arrived.
        refreshLayout.finishRefreshing();
    }

    @Override
    public void moreTeacherData(List<TeacherInfoList> list) {
        setLoadingState(true);
        // An empty result shows the no-more-data toast and keeps the existing rows.
        if (list == null || list.size() <= 0) {
            ToastUtils.showText("暂无更多数据!");
        } else {
            teacherList.addAll(list);
            adapter.setNewData(teacherList);
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showError(String error) {
        setLoadingState(false);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(int position){
        // Builds the unfollow parameters from the row at position. The request is tagged with this
        // fragment, and position is passed on to MineStudentDeleteCallback.
        HttpParams params = new HttpParams();
        params.put("userid", AppPreferences.getUserId());
        // Type 1 sends only the followed user's id and type 2 adds the lecturer id; any other type
        // sends only the current user's id.
        if (type == 1 ) {
            params.put("followUserid", teacherList.get(position).getUserid());
        } else if (type == 2){
            params.put("followUserid", teacherList.get(position).getUserid());
            params.put("lecturerid", teacherList.get(position).getLecturerid());
        }
        ((PostRequest) OkGo.post(UrlPaths.deleteMyFollowLecturer)
                .tag(this))
                .params(params)
                .execute(new MineStudentDeleteCallback(this, position));
    }
}
