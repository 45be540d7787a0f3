/*
 * Lists the user's collected courses of one type, with pull-to-refresh paging, an edit mode for
 * selecting and deleting entries, and a scroll-to-top button. Loading goes through
 * CollectionPresenter, which reports back through the CollectionView methods. showCollectionList
 * fills or replaces the first page, and showMoreCollectionList appends later ones. The fragment,
 * its adapter and the listener classes share dataList, page and the selection state, and the
 * listeners reach page, type and adapter through the static helpers. toggleEditMode drives edit
 * mode and depends on the host activity being MyCollectionActivity.
 */
package com.project.mine.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.project.base.base.BaseFragment;
import com.project.base.core.model.LzyResponse;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.ToastUtils;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.activity.MyCollectionActivity;
import com.project.mine.adapter.MyCollectionsAdapter;
import com.project.mine.bean.MineBean;

import app.user.AppPreferences;
import app.mine.presenter.CollectionPresenter;
import app.mine.student.fragment.callback.MyCollectionEditListener;
import app.mine.student.fragment.callback.MyCollectionRefreshListener;
import app.mine.student.fragment.callback.MyCollectionScrollListener;
import app.mine.mvp.view.CollectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionFragment extends BaseFragment implements CollectionView {

    @BindView(R2.id.iv_top)
    public ImageView iv_top;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R2.id.edit_layout)
    public View edit_layout;
    @BindView(R2.id.select_all_button)
    public TextView select_all_button;
    @BindView(R2.id.delete_count)
    public TextView delete_count;
    @BindView(R2.id.delete_button)
    public LinearLayout delete_button;
    @BindView(R2.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;

    public int type;
    /**
     * Tells whether the select-all button currently means cancel; it picks the button's branch and
     * is cleared whenever selection is cancelled or edit mode is entered.
     */
    public boolean allSelected;
    public List<MineBean> dataList = new ArrayList<>();
    public MyCollectionsAdapter adapter;

    public CollectionPresenter presenter;
    public int page = 1;
    public int pageSize = 10;

    // 供回调类访问的方法
    public static int getPage(MyCollectionFragment fragment) {
        return fragment.page;
    }

    /**
     * Pre-increments: page 1 becomes 2 and 2 is returned.
     */
    public static int incrementPage(MyCollectionFragment fragment) {
        return ++fragment.page;
    }

    public static int getPageSize(MyCollectionFragment fragment) {
        return fragment.pageSize;
    }

    public static int getType(MyCollectionFragment fragment) {
        return fragment.type;
    }

    public static MyCollectionsAdapter getAdapter(MyCollectionFragment fragment) {
        return fragment.adapter;
    }

    public static int setPage(MyCollectionFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    /**
     * 获取MyCollectionFragment实例
     */
    public static MyCollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_my_collection;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        refreshLayout.setHeaderView(new SinaRefreshHeader(getActivity()));
        // The presenter is given this fragment as its CollectionView; onResume requests through
        // it.
        presenter = new CollectionPresenter<>(this);
    }

    @Override
    public void initData() {
        adapter = new MyCollectionsAdapter(getActivity(), dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));
        adapter.setOnItemClickListener((position, view) -> {
            // The size check only guards an empty list; position is then used as a direct index
            // into dataList.
            if (dataList.size() != 0) {
                // A course opens only when state is 1 and visibleState is not 0; state 1 with
                // visibleState 0, and any other state, each show their own message instead.
                if (dataList.get(position).getState() == 1) {
                    if (dataList.get(position).getVisibleState() == 0) {
                        ToastUtils.showText(getString(R.string.visibleState_course));
                    } else {
                        ARouter.getInstance().build("/courses/activitys/CourseDetailsActivity")
                                .withInt("courseId", dataList.get(position).getCourseId())
                                .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
                                .navigation();
                    }
                } else {
                    ToastUtils.showText(getString(R.string.state_course));
                }
            }

        });
        // One button toggles between two actions: when everything is selected it cancels the
        // selection, otherwise it selects all.
        select_all_button.setOnClickListener(view -> {
            if (allSelected) {
                initViewModel();
            } else {
                selectAll();
            }
        });
        // Deletion goes straight to resetSelection with no confirmation step here.
        delete_button.setOnClickListener(view -> {
            resetSelection();
        });
        adapter.setOnEventListener(new MyCollectionEditListener(this));
        // 监听recyclerView滑动状态
        recyclerView.addOnScrollListener(new MyCollectionScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page to 1 makes showCollectionList treat the next reply as a first page and
        // clear dataList before adding; type is sent as text, e.g. 2 becomes "2".
        page = 1;
        presenter.loadCollectionList(AppPreferences.getUserId(), page, pageSize, type + "");
    }

    @Override
    public void showMoreCollectionList(List<MineBean> data) {
        setLoadingState(true);
        // A non-empty page is appended and the whole list is pushed to the adapter; an empty or
        // null page only shows the no-more-data message, and either way the load-more indicator is
        // stopped.
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
            adapter.setList(dataList);
        } else {
            ToastUtils.showText(getResources().getString(R.string.refresh_no_data));
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showCollectionList(List<MineBean> data) {
        // An empty first page swaps the list for the empty view; an empty later page leaves what
        // is shown untouched.
        if (data == null || data.size() == 0) {
            if (page == 1) {
                ll_recycler.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            ll_recycler.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            // On page 1 the old entries are dropped first, so a refresh replaces the list instead
            // of duplicating it.
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.setList(dataList);
        }
        // Reached on every path, so the refresh indicator always stops.
        refreshLayout.finishRefreshing();
    }

    @Override
    public void showError(Response<LzyResponse<List<MineBean>>> response) {
        // Hands the raw response to BaseFragment's shared error handling, with false as the flag.
        onRequestError(false, response);
    }

    /**
     * 取消全选
     */
    public void initViewModel() {
        allSelected = false;
        select_all_button.setText("全选");
        adapter.cancelAll();
    }

    /**
     * 删除选中项并重置计数
     */
    public void resetSelection() {
        if (adapter != null) {
            adapter.deleteSelected();
        }
        // After deletion nothing is selected, so the counter goes back to 0; if no rows remain,
        // the empty view takes the list's place.
        delete_count.setText(String.valueOf(0));
        if (adapter.getItemCount() == 0) {
            ll_recycler.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取编辑栏
     */
    public View getEditLayout() {
        return edit_layout;
    }

    /**
     * 切换编辑状态
     */
    public void toggleEditMode() {
        // The edit bar's visibility doubles as the edit-mode state. The host must be
        // MyCollectionActivity, because its operation label is switched in both branches and any
        // other host makes the cast throw ClassCastException.
        if (edit_layout.getVisibility() == View.VISIBLE) {
            edit_layout.setVisibility(View.GONE);
            ((MyCollectionActivity) getActivity()).getTxt_operatiion().setText("管理");
            adapter.setEditMode(false);
        } else {
            edit_layout.setVisibility(View.VISIBLE);
            ((MyCollectionActivity) getActivity()).getTxt_operatiion().setText("保存");
            // Entering edit mode starts clean: the label is reset, the counter is 0 and
            // allSelected is false.
            select_all_button.setText("全选");
            delete_count.setText("0");
            allSelected = false;
            adapter.setEditMode(true);
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        allSelected = true;
        select_all_button.setText("取消全选");
        adapter.selectAll();
    }

    @OnClick(R2.id.iv_top)
    public void onClick() {
        // The scroll is animated, so from far down the list it moves through the rows in between
        // instead of jumping.
        recyclerView.smoothScrollToPosition(0);
    }
}
