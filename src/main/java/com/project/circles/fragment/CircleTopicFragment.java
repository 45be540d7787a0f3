/*
 * Shows a paged list of topic posts filtered by topicType. Posts come from the hottest-or-latest
 * endpoint with page, num, type, user and root company parameters. loadTopics and loadNextPage
 * build the same request but hand the response to different callbacks, both constructed with this
 * fragment, which can reach its list, adapter, skeleton, page, pageSize and loadMode through the
 * static accessors. Pull-to-refresh and onResume restart at page 1, while load-more works out the
 * next page from the current mode. The more-options dialog stores the selected post and its author
 * before toggleAttention posts a follow or unfollow request.
 */
package com.project.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.view.CustomSkeletonScreenView;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleTopicAdapter;
import com.project.circles.bean.TopicBean;
import com.project.circles.topic.activity.CircleTopicDetailsActivity;
import com.project.circles.topic.activity.TopicPostDetailsActivity;

import app.user.AppPreferences;
import circles.topic.callback.CircleTopicLoadCallback;
import circles.topic.callback.CircleTopicMoreCallback;
import circles.topic.callback.TopicFollowCallback;
import app.widget.skeleton.SkeletonScreenHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleTopicFragment extends BaseFragment {

    //列表数据
    public List<TopicBean> topics = new ArrayList<>();
    //话题类型
    public int topicType;
    //页数
    public int page = 1;
    //加载模式
    public int loadMode;
    //列表适配器
    public CircleTopicAdapter adapter;
    //分页数
    public int pageSize = 10;
    //骨架图加载
    public SkeletonScreenHandle skeletonScreen;
    //列表
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
    //关注对象
    public String userId;
    //选择的对象
    public int selectedPosition;
    //关注状态
    public int followersStatus, attentionState = 0;

    /**
     * The framework uses this constructor on recreation; topicType is then read back from the
     * arguments in initView.
     */
    public CircleTopicFragment() {
    }

    /**
     * Storing the type in the arguments Bundle as well keeps it across recreation.
     */
    public CircleTopicFragment(int type) {
        topicType = type;
        Bundle args = new Bundle();
        args.putInt("topicType", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_dynamic;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        // With no arguments, topicType stays 0 and is sent to the server as type 0.
        if (getArguments() != null) {
            topicType = getArguments().getInt("topicType");
        }
    }

    @Override
    public void initData() {
        // 设置适配器和骨架图
        adapter = new CircleTopicAdapter(R.layout.circle_item_topic_img, topics,
                AppPreferences.getUserId());
        // The adapter wraps the shared topics list and gets the current user ID for its items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The skeleton is shown over this list and adapter; the handle from any earlier call (null
        // on first run) is passed in, and the returned one replaces it.
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        recyclerView.setIAdapter(adapter);
        //加载骨架图
        skeletonScreen = CustomSkeletonScreenView.show(skeletonScreen, recyclerView,
                adapter, R.layout.circle_item_skeleton_view);
    }

    @Override
    public void addListener() {
        /*************************************************点击刷新**********************************************************************************************************/
        //刷新监听
        recyclerView.setOnRefreshListener(() -> {
            // An exception while starting the reload is printed and swallowed, so the refresh
            // gesture does not crash the fragment.
            try {
                //修改刷新模式
                loadMode = 0;
                //初始化第一页
                page = 1;
                // Resetting pageSize to 10 drops any larger size, such as the 30 in the mode-2
                // example below.
                pageSize = 10;
                //加载话题数据
                loadTopics();
                // finishRefresh is called as soon as loadTopics returns, not from the response
                // callback.
                recyclerView.finishRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //加载下一页
        recyclerView.setOnLoadMoreListener(() -> {
            //判断FooterView是否可以加载更多
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                // In mode 2 the page is derived from pageSize: pageSize 30 gives 30 / 10 + 1 = 4,
                // and the next pages are 10 rows again.
                if (loadMode == 2) {
                    //重新设置当前页数
                    int temp = pageSize / 10 + 1;
                    page = temp;
                    pageSize = 10;
                } else {
                    // In any other mode the next page simply follows the current one; for example,
                    // page 3 becomes 4.
                    page = page + 1;
                }
                //设置为分页模式
                loadMode = 0;
                //加载下一页
                loadNextPage();
                //加载结束
                recyclerView.finishLoadMore();
            }
        });
        /*********************************************************点击跳转话题详情*******************************************************************************************/
        //列表item
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //话题详情
            if (view.getId() == R.id.tv_tag) {
                // Every lookup in this listener subtracts 2 from the reported position to index
                // topics, so position 2 is the first post.
                startActivity(new Intent(getActivity(), CircleTopicDetailsActivity.class)
                        //传递话题的ID
                        .putExtra("id", topics.get(position - 2).getDtHtId())
                        .putExtra("name", topics.get(position - 2).getTitle()));
            } else if (view.getId() == R.id.ll_header) {//个人空间
                //判断用户是否匿名
                if (topics.get(position - 2).getCryptonym() == 0) {
                    // The profile opens only for posts with cryptonym 0; a header tap on any other
                    // post does nothing.
                    ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                            .withString("userId", String.valueOf(topics.get(position - 2).getUserId()))
                            .withTransition(R.anim.push_bottom_in, R.anim.push_bottom_out).navigation();
                }
            } else if (view.getId() == R.id.ll_details) {
                // Post details need both the post id and the DtHtId of its topic.
                startActivity(new Intent(getActivity(), TopicPostDetailsActivity.class)
                        .putExtra("id", topics.get(position - 2).getId())
                        .putExtra("DtHtId", topics.get(position - 2).getDtHtId()));
            } else if (view.getId() == R.id.iv_more) {
                // The dialog callback reads selectedPosition, userId and followersStatus from
                // fields, so they are set before the dialog is shown.
                selectedPosition = position - 2;
                //提示的文本
                String followText = "";
                // Dialog mode 0 needs status 1 and an author who is not anonymous; otherwise mode
                // 1 is shown and followText stays empty.
                if (topics.get(position - 2).getStatus() == 1 &&
                        //非匿名用户
                        topics.get(position - 2).getCryptonym() != 1) {
                    attentionState = 0;
                    followersStatus = topics.get(position - 2).getFollowersStatus();
                    //设置对应的注解文本
                    if (followersStatus == 1) {//相互关注
                        followText = "相互关注";
                    } else if (followersStatus == 0) {//已经关注
                        followText = "已关注";
                    } else {//需要关注
                        followText = "关注";
                    }
                } else {
                    attentionState = 1;
                }
                //需要关注的对象
                userId = topics.get(selectedPosition).getUserId() + "";
                //举报类型
                String alertType = "7";
                // Report type "7" goes with the topic id (DtHtId), the post id and the author id.
                AlertDialogUtils.showAlertMessageDialog(getActivity(), attentionState, followText,
                        "举报", () -> {
                            //判断当前是关注还是取消关注
                            toggleAttention();
                        }, alertType, String.valueOf(topics.get(position - 2).getDtHtId()),
                        String.valueOf(topics.get(position - 2).getId()),
                        String.valueOf(topics.get(selectedPosition).getUserId()));
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume reloads from the first page with the pageSize currently held.
        super.onResume();
        page = 1;
        //加载数据
        loadTopics();
    }

    /**
     * 加载话题列表
     */
    public void loadTopics() {
        //设置参数
        Map<String, String> params = new HashMap<>();
        // The server pages by page and num, where num is pageSize, normally 10.
        params.put("page", String.valueOf(page));
        //设置分页模式
        params.put("num", String.valueOf(pageSize));
        //类型
        params.put("type", String.valueOf(topicType));
        //用户ID
        params.put("userid", AppPreferences.getUserId());
        //根公司ID
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        // The fragment is the request's owner, and the response goes to CircleTopicLoadCallback
        // rather than the load-more callback.
        HttpManager.getInstance().getRequest(UrlPaths.getQzHtCommentHottestOrLatestList,
                CircleTopicFragment.this, params, new CircleTopicLoadCallback(this));
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        //设置参数
        Map<String, String> params = new HashMap<>();
        //分页页数
        params.put("page", String.valueOf(page));
        //设置分页模式
        params.put("num", String.valueOf(pageSize));
        //类型
        params.put("type", String.valueOf(topicType));
        //用户ID
        params.put("userid", AppPreferences.getUserId());
        //根公司ID
        params.put("rootcompanyid", AppPreferences.getRootCompanyId());
        // The load-more listener has already advanced page, so the field holds the requested page
        // before any response arrives.
        HttpManager.getInstance().getRequest(UrlPaths.getQzHtCommentHottestOrLatestList,
                CircleTopicFragment.this, params, new CircleTopicMoreCallback(this));
    }

    /**
     * 关注或取消关注
     */
    private void toggleAttention() {
        //判断当前操作
        if (followersStatus == 0 || followersStatus == 1) {//删除关注
            // For TopicFollowCallback, 1 is passed with the delete URL and 2 with the add URL;
            // status 0 or 1 means the user already follows.
            postFollow(UrlPaths.deleteMyFollowLecturer, 1, userId);
        } else {//添加关注
            postFollow(UrlPaths.addMyFollowLecturer, 2, userId);
        }
    }

    /**
     * 请求网络数据
     */
    private void postFollow(String url, int alwaysNumber, String userId) {
        // The request is tagged with this fragment, a tag OkGo can use to cancel requests as a
        // group.
        OkGo.<String>post(url).tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", userId)
                .execute(new TopicFollowCallback(this, alwaysNumber, userId));
    }


    /**
     * These static accessors let any code holding a fragment reference read and change the paging
     * state and reach the list, adapter and skeleton handle.
     */
    public static int getPage(CircleTopicFragment fragment) {
        return fragment.page;
    }

    public static void setPage(CircleTopicFragment fragment, int page) {
        fragment.page = page;
    }

    public static List<TopicBean> getTopics(CircleTopicFragment fragment) {
        return fragment.topics;
    }

    public static int getLoadMode(CircleTopicFragment fragment) {
        return fragment.loadMode;
    }

    public static void setLoadMode(CircleTopicFragment fragment, int loadMode) {
        fragment.loadMode = loadMode;
    }

    public static CircleTopicAdapter getAdapter(CircleTopicFragment fragment) {
        return fragment.adapter;
    }

    public static SkeletonScreenHandle getSkeletonScreen(CircleTopicFragment fragment) {
        return fragment.skeletonScreen;
    }

    public static int getPageSize(CircleTopicFragment fragment) {
        return fragment.pageSize;
    }

    public static void setPageSize(CircleTopicFragment fragment, int pageSize) {
        fragment.pageSize = pageSize;
    }

    /**
     * 消息提醒
     */
    public static void delegateAlertAction(CircleTopicFragment fragment, String userid, String templateName,
                                           String type, String courseid, String coursewareId, String livebroadcastId,
                                           String circleId, String followUserId, String isAnonymous, String bmStatus) {
        // Forwards every argument unchanged to the inherited sendUMengMessage, so callers outside
        // the fragment can trigger it.
        fragment.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId,
                circleId, followUserId, isAnonymous, bmStatus);
    }
}
