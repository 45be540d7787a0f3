/*
 * Shows one tab of circle search results. circleType 1, 2 or 3 picks the item layout and the
 * details screen that a tap opens. The view model loads results for the query held by the hosting
 * CircleSearchActivity. observeSearchList then either replaces or appends them in items, the list
 * the adapter is built on, and ends the refresh or load-more animation according to loadMode. The
 * more-options button opens a follow-or-report dialog whose target is kept in fields. A follow
 * change observed from the view model shows a toast, may send a notification, and reloads page 1.
 */
package com.project.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseFragment;
import com.project.base.config.UrlPaths;
import com.project.base.refresh.LoadBottomView;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.activity.CircleSearchActivity;
import com.project.circles.adapter.CircleSearchAdapter;
import com.project.circles.bean.CircleSearchBean;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.model.CircleSearchVM;
import com.project.circles.topic.activity.CircleTopicDetailsActivity;

import app.user.AppPreferences;
import circles.topic.callback.CircleSearchRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * viewModel, used throughout, is inherited from BaseFragment and typed CircleSearchVM by the type
 * argument.
 */
public class CircleSearchFragment extends BaseFragment<CircleSearchVM> {

    //列表数据
    public List<CircleSearchBean> items = new ArrayList<>();
    //圈子类型 1 动态 2 话题 3 活动
    public int circleType;
    //页数
    public int page = 1;
    //加载模式 1为刷新 其他为加载更多
    public int loadMode = 1;
    //分页数
    public int pageSize = 10;
    //搜索适配器
    public CircleSearchAdapter adapter;
    //刷新控件
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    /**
     * Filled in by CircleSearchFragment_ViewBinding together with refreshLayout, and set back to
     * null by its unbind.
     */
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    //需要关注的人员ID
    public String attentionUserId;
    //关注关系、弹框模式
    public int followersStatus, followMode;
    //关注状态文字
    public String attentionText;
    //关注操作完成后设置的状态
    public int attentionAction = 0;
    //被举报内容类型
    public String reportType;
    //点击的item位置
    public int selectedPosition;

    /**
     * The framework uses this constructor when it recreates the fragment; circleType is then
     * recovered from the arguments in initView.
     */
    public CircleSearchFragment() {
    }

    /**
     * The type goes into the arguments Bundle as well as the field, so it survives recreation
     * through the no-argument constructor.
     */
    public CircleSearchFragment(int type) {
        circleType = type;
        Bundle args = new Bundle();
        args.putInt("circleType", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_search;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        // Arguments override the field; with no arguments at all circleType stays 0 and initData
        // creates no adapter.
        if (getArguments() != null) {
            circleType = getArguments().getInt("circleType");
        }
        //设置刷新控件的属性
        refreshLayout.setHeaderView(new SinaRefreshHeader(Objects.requireNonNull(getActivity())));
        // The header line above needs a non-null activity, because requireNonNull throws
        // NullPointerException when the fragment is detached.
        refreshLayout.setBottomView(new LoadBottomView(getActivity()));
    }

    @Override
    public void initData() {
        //初始化加载第一页
        page = 1;
        // The three branches differ only in item layout. Any other circleType leaves adapter null,
        // which addListener checks before attaching item listeners.
        if (circleType == 1) {
            adapter = new CircleSearchAdapter<>(R.layout.circle_item_img, items, circleType,
                    AppPreferences.getUserId());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else if (circleType == 2) {
            adapter = new CircleSearchAdapter<>(R.layout.circle_item_topic_find, items, circleType,
                    AppPreferences.getUserId());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else if (circleType == 3) {
            adapter = new CircleSearchAdapter<>(R.layout.item_circle_huodong, items, circleType,
                    AppPreferences.getUserId());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void addListener() {
        //设置刷新的监听
        refreshLayout.setOnRefreshListener(new CircleSearchRefreshListener(this));
        // Without an adapter no item taps are handled, but the refresh listener and both observers
        // are still registered.
        if (adapter != null) {
            //设置item的点击事件
            adapter.setOnItemClickListener((adapter, view, position) -> {
                openDetails(position);
            });
            // 设置局部item的点击事件（更多选项）
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only the more-options icon reacts; other child views of the item are ignored.
                if (view.getId() == R.id.iv_more) {
                    //记录位置
                    selectedPosition = position;
                    // Dialog mode 0, which offers the follow entry, needs userStatus 1 and an
                    // author who is not anonymous; every other item gets mode 1.
                    if (items.get(position).getUserStatus() == 1
                            //非匿名用户
                            && items.get(position).getCryptonym() != 1) {
                        //弹框模式
                        followMode = 0;
                        //显示关注对象的关注关系
                        followersStatus = items.get(position).getFollowersStatus();
                        //设置对应的注解文本
                        if (followersStatus == 1) {//相互关注
                            attentionText = "相互关注";
                        } else if (followersStatus == 0) {//已经关注
                            attentionText = "已关注";
                        } else {//需要关注
                            // Any status other than 0 or 1, for example 2, offers to follow;
                            // toggleAttention uses the same split to choose add or delete.
                            attentionText = "关注";
                        }
                    } else {
                        followMode = 1;
                    }
                    //话题类型时设置举报类型
                    if (circleType == 2) {
                        // Only topic results set the report type here, to "6".
                        reportType = "6";
                    }
                    //需要关注的人员ID
                    attentionUserId = items.get(selectedPosition).getUserId() + "";
                    //调用相应的弹框
                    AlertDialogUtils.showAlertMessageDialog(getActivity(), followMode,
                            attentionText, "举报", () -> {
                                //判断当前进行的操作
                                toggleAttention();
                            }, reportType, items.get(position).getId() + "",
                            "", attentionUserId);
                }
            });
        }
        // 关注状态的状态
        viewModel.getAttentionData().observe(this, state -> {
            //显示吐丝
            if (followersStatus == 1 || followersStatus == 0) {
                // followersStatus still holds the value read when the dialog opened. So 0 or 1
                // means the request just removed a follow, and any other value means it added one.
                ToastUtils.showText("取消关注成功");
            } else {
                // Only a new follow sends the notification, with type "15" and the followed user's
                // ID.
                ToastUtils.showText("关注成功");
                //发送被关注的消息
                sendUMengMessage(AppPreferences.getUserId(), "被关注", "15",
                        "", "", "", "", attentionUserId, "", "");
            }
            //设置状态
            this.attentionAction = 2;
            //重新加载数据
            loadSearchResult();
        });
        // 搜索信息回调
        observeSearchList();
    }

    /********************************************* 加载搜索的列表 ********************************************************************************************/
    @Override
    public void onStart() {
        // The host activity must be a CircleSearchActivity, since its search text is read through
        // a cast. The request uses whatever page is current at that moment.
        super.onStart();
        //开始一次刷新加载
        refreshLayout.startRefresh();
        //加载搜索的结果
        viewModel.loadResult(((CircleSearchActivity) getActivity()).getSearch(), circleType,
                page, getActivity());
    }

    /********************************************* 刷新相关相关 ********************************************************************************************/
    private void loadSearchResult() {// 加载搜索的结果
        // Page 1 again, as a refresh, so the list is cleared before it is filled.
        page = 1;
        loadMode = 1;
        //加载搜索的结果
        viewModel.loadResult(((CircleSearchActivity) getActivity()).getSearch(), circleType,
                1, getActivity());
    }

    /********************************************* 关注相关相关 ********************************************************************************************/
    private void toggleAttention() {
        //判断当前操作
        if (followersStatus == 0 || followersStatus == 1) {//删除关注
            // Status 0 (following) and 1 (mutual) both mean the user already follows, so the
            // delete URL is used; the toast in addListener relies on the same rule.
            viewModel.loadAttention(UrlPaths.deleteMyFollowLecturer, attentionUserId);
        } else {//添加关注
            viewModel.loadAttention(UrlPaths.addMyFollowLecturer, attentionUserId);
        }
    }

    /********************************************* 加载搜索的列表 ********************************************************************************************/
    //动态列表赋值
    private void observeSearchList() {
        // Runs for every emission, including null or empty lists.
        viewModel.getSearchList().observe(this, data -> {
            //设置状态值
            setLoadingState(true);
            // Results show the refresh layout; a null or empty result hides it only when nothing has
            // loaded yet.
            // Otherwise it just reports that there is no more data.
            if (data != null && data.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                //刷新模式
                if (loadMode == 1 && page == 1) {
                    // Example: a pull-to-refresh (loadMode 1, page 1) returning 10 rows replaces
                    // items; a load-more returning 10 rows, with loadMode set to another value,
                    // appends them for 20 in total.
                    items.clear();
                }
                items.addAll(data);
                // The adapter is given the same items list again after each change.
                if (adapter != null) adapter.setNewData(items);
            } else {
                // Example: a first search with no hits hides the list entirely. A load-more that
                // finds nothing keeps the rows already shown and only shows the toast.
                if (page == 1 && items.size() == 0) {
                    //隐藏刷新控件
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    ToastUtils.showText("暂无更多数据!");
                }
            }
            // 刷新或者加载结束
            if (loadMode == 1) {
                // The finishing call must match the animation that was started, so loadMode
                // chooses between ending a refresh and ending a load-more.
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        });
    }

    // 打开详情
    private void openDetails(int position) {
        // Only dynamic details also receive the author's userId; topic and event details get just
        // the item id, and any other circleType opens nothing.
        if (circleType == 1) {
            startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                    .putExtra("id", items.get(position).getId())
                    .putExtra("userId", items.get(position).getUserId()));
        } else if (circleType == 2) {
            startActivity(new Intent(getActivity(), CircleTopicDetailsActivity.class)
                    .putExtra("id", items.get(position).getId()));
        } else if (circleType == 3) {
            startActivity(new Intent(getActivity(), EventDetailsActivity.class)
                    //传递当前点击的id
                    .putExtra("id", items.get(position).getId()));
        }
    }

    /**
     * These static helpers let code holding a fragment reference read and change page and loadMode
     * and reach the view model.
     */
    public static void setPage(CircleSearchFragment fragment, int page) {
        fragment.page = page;
    }

    public static int getPage(CircleSearchFragment fragment) {
        return fragment.page;
    }

    /** Advances to the next page and returns it. */
    public static int incrementPage(CircleSearchFragment fragment) {
        return ++fragment.page;
    }

    public static void setLoadMode(CircleSearchFragment fragment, int loadMode) {
        fragment.loadMode = loadMode;
    }

    public static CircleSearchVM getViewModel(CircleSearchFragment fragment) {
        return fragment.viewModel;
    }
}
