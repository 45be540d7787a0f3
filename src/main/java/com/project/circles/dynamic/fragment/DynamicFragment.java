/*
 * Lists circle posts page by page through CircleDynamicModel, whose live data this fragment
 * observes. loadPage records the requested page before asking the model. The observer uses that
 * number to decide whether to clear the list before adding the result. Tapping an item can open
 * the author's space or the details screen, or a dialog that offers follow or unfollow and report.
 * A follow result reloads page one. Leaving for the details or release screen sets a flag so the
 * first page reloads once on return.
 */
package com.project.circles.dynamic.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.utils.ToastUtils;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleDynamicAdapter;
import com.project.circles.bean.DynamicDataItem;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.dynamic.activity.DynamicReleaseActivity;
import com.project.circles.model.CircleDynamicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子----动态：列表分页、关注作者、举报、打开详情、发布动态
 */
public class DynamicFragment extends BaseFragment<CircleDynamicModel> {

    //列表
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
    //发布动态
    @BindView(R2.id.iv_release)
    public ImageView ivRelease;

    /**
     * Set only by newInstance.
     */
    public int type;
    /**
     * The page last requested. The list observer reads it when a response arrives: page 1 means
     * replace, any other page means append.
     */
    public int page = 1;
    /**
     * The backing list handed to the adapter. It is cleared and refilled in place.
     */
    public List<DynamicDataItem> dynamics = new ArrayList<>();
    public CircleDynamicAdapter adapter;
    //正在关注或取消关注的作者
    public DynamicDataItem followTarget;
    //从详情或发布回来时重载第一页
    private boolean reloadOnResume;

    /**
     * The type is set on the instance directly and not passed through fragment arguments.
     */
    public static DynamicFragment newInstance(int type) {
        DynamicFragment fragment = new DynamicFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_dynamic_list;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        adapter = new CircleDynamicAdapter(R.layout.circle_item_dynamic, dynamics);
        recyclerView.setIAdapter(adapter);
        // Starts the first load; the list observer fills dynamics when it arrives.
        loadPage(1);
    }

    private void loadPage(int page) {
        // Recorded before the request so the observer knows which kind of page it is receiving.
        this.page = page;
        viewModel.loadData(getActivity(), page, Constant.PageSize, UrlPaths.getQzDtList);
    }

    @Override
    public void addListener() {
        // An empty or null page ends paging without changing the list, except that a first page
        // clears it. For example, a second page of ten items is added after the first page's
        // items.
        viewModel.getLiveData().observe(this, list -> {
            if (page == 1) {
                dynamics.clear();
            }
            if (list == null || list.isEmpty()) {
                recyclerView.loadMoreEnd();
            } else {
                dynamics.addAll(list);
                recyclerView.loadMoreComplete();
            }
            // The same list object is passed back, and the pull-to-refresh spinner is stopped in
            // every case.
            adapter.setNewData(dynamics);
            recyclerView.setRefreshing(false);
        });
        viewModel.getAttentionData().observe(this, state -> {
            // State 1 shows the follow message and anything else, including null, shows the
            // unfollow message. The list then reloads from page one to pick up the new status.
            ToastUtils.showText(state != null && state == 1 ? "关注成功" : "取消关注成功");
            loadPage(1);
        });
        recyclerView.setOnRefreshListener(() -> loadPage(1));
        recyclerView.setOnLoadMoreListener(() -> {
            // Only asks for page + 1 while the footer still allows loading.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                loadPage(page + 1);
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Adapter positions are two higher than indexes in dynamics; position 2 is the first
            // post.
            DynamicDataItem item = dynamics.get(position - 2);
            if (view.getId() == R.id.ll_header) {
                // Only posts whose cryptonym is 0 open the author's space.
                if (item.getCryptonym() == 0) {
                    ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                            .withString("userId", String.valueOf(item.getUserId())).navigation();
                }
            } else if (view.getId() == R.id.ll_details) {
                reloadOnResume = true;
                startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                        .putExtra("id", item.getId()).putExtra("userId", item.getUserId()));
            } else if (view.getId() == R.id.iv_more) {
                // Following is offered only for active, non-anonymous authors. The label comes
                // from followersStatus: 1 for mutual, 0 for followed, anything else for follow.
                // The other dialog arguments are passed through as given.
                boolean canFollow = item.getUserStatus() == 1 && item.getCryptonym() == 0;
                int followers = item.getFollowersStatus();
                String followText = followers == 1 ? "相互关注" : followers == 0 ? "已关注" : "关注";
                AlertDialogUtils.showAlertMessageDialog(getActivity(), canFollow ? 0 : 1, canFollow ? followText : "",
                        "举报", () -> toggleFollow(item), "6", String.valueOf(item.getId()), "",
                        String.valueOf(item.getUserId()));
            }
        });
    }

    /**
     * 已关注（0或1）则取消，否则关注
     */
    private void toggleFollow(DynamicDataItem item) {
        // Remembers the item being followed or unfollowed; it is not read again here.
        followTarget = item;
        // Status 0 or 1 counts as already following, so the unfollow endpoint is used. Any other
        // value, such as 2, follows. The result comes back through getAttentionData.
        boolean following = item.getFollowersStatus() == 0 || item.getFollowersStatus() == 1;
        viewModel.loadAttention(following ? UrlPaths.deleteMyFollowLecturer : UrlPaths.addMyFollowLecturer,
                String.valueOf(item.getUserId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // One-shot: the flag is cleared first so only the first resume after leaving reloads.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadPage(1);
        }
    }

    @OnClick({R2.id.iv_release})
    public void onClick() {
        // Set before leaving so returning from the release screen reloads the first page.
        reloadOnResume = true;
        startActivity(new Intent(getActivity(), DynamicReleaseActivity.class));
    }
}
