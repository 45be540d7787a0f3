/*
 * Shows the posts of one topic, ordered by type (1 hottest, 2 newest), from getQzHtCommentList.
 * onResume and pull-to-refresh set loadType to 0 and page to 1, then load with TopicListCallback.
 * Load-more raises page and uses TopicLoadMoreCallback. A post's more dialog can follow or
 * unfollow its author, and FollowResultCallback handles the result. refreshFollowView then reloads
 * every page loaded so far in one request. The callbacks reach the page, the list, the adapter and
 * loadType through the static getters and setLoadType.
 */
package com.project.circles.topic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.utils.AlertDialogUtils;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.adapter.CircleTopicDetailsAdapter;
import com.project.circles.bean.TopicBean;
import com.project.circles.topic.activity.TopicPostDetailsActivity;

import app.user.AppPreferences;
import topic.fragment.callbacks.FollowResultCallback;
import topic.fragment.callbacks.TopicListCallback;
import topic.fragment.callbacks.TopicLoadMoreCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 话题详情里的帖子列表：1最热 2最新
 */
public class CircleTopicDetailsFragment extends BaseFragment {

    public IRecyclerView recyclerView;

    public int type;
    public int topicId;
    public int page = 1;
    /**
     * This is the size for first-page loads; refresh resets it to Constant.PageSize, and load-more
     * passes Constant.PageSize directly instead.
     */
    public int pageSize = Constant.PageSize;
    //2：关注变化后整页重载
    public int loadType;
    public List<TopicBean> topicList = new ArrayList<>();
    public CircleTopicDetailsAdapter adapter;

    public CircleTopicDetailsFragment() {
    }

    public CircleTopicDetailsFragment(int type, int topicId) {
        this.type = type;
        this.topicId = topicId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("topicId", topicId);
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
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            topicId = getArguments().getInt("topicId");
        }
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void initData() {
        adapter = new CircleTopicDetailsAdapter(R.layout.circle_item_topic_post, topicList);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, so changes made in a post's details
        // appear here.
        loadType = 0;
        page = 1;
        loadPosts(page, pageSize, new TopicListCallback(this));
    }

    @Override
    public void addListener() {
        recyclerView.setOnRefreshListener(() -> {
            loadType = 0;
            page = 1;
            pageSize = Constant.PageSize;
            loadPosts(page, pageSize, new TopicListCallback(this));
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // The page is advanced only when the footer allows more.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                page++;
                // Later pages always use the fixed page size, so page × size offsets stay
                // consistent with refreshFollowView.
                loadPosts(page, Constant.PageSize, new TopicLoadMoreCallback(this));
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Position 2 is topicList[0]; the child view's id decides the action.
            TopicBean post = topicList.get(position - 2);
            if (view.getId() == R.id.ll_content) {
                startActivity(new Intent(getActivity(), TopicPostDetailsActivity.class)
                        .putExtra("id", post.getId()).putExtra("DtHtId", post.getDtHtId()));
            } else if (view.getId() == R.id.ll_header) {
                // The author's profile opens only when cryptonym is 0; any other value makes a
                // header tap do nothing.
                if (post.getCryptonym() == 0) {
                    ARouter.getInstance().build("/mine/student/activity/StudentPersonActivity")
                            .withString("userId", String.valueOf(post.getUserId())).navigation();
                }
            } else if (view.getId() == R.id.iv_more) {
                // Status 1 shows 相互关注, 0 shows 已关注, and anything else shows 关注. When canFollow is
                // false, the dialog gets mode 1 and empty follow text, and only the report action
                // remains.
                int followers = post.getFollowersStatus();
                boolean canFollow = post.getStatus() == 1 && post.getCryptonym() != 1;
                String followText = followers == 1 ? "相互关注" : followers == 0 ? "已关注" : "关注";
                AlertDialogUtils.showAlertMessageDialog(getActivity(), canFollow ? 0 : 1, canFollow ? followText : "",
                        "举报", () -> toggleFollow(post), "7", String.valueOf(post.getDtHtId()),
                        String.valueOf(post.getId()), String.valueOf(post.getUserId()));
            }
        });
    }

    /**
     * 已关注（0或1）则取消，否则关注；1取消 2关注
     */
    private void toggleFollow(TopicBean post) {
        // Statuses 0 and 1 count as followed and lead to the delete URL with code 1; any other
        // status, for example 2, adds a follow with code 2.
        boolean following = post.getFollowersStatus() == 0 || post.getFollowersStatus() == 1;
        // This call sends form parameters through OkGo rather than a JSON body, and it is tagged
        // with this fragment like the other requests.
        OkGo.<String>post(following ? UrlPaths.deleteMyFollowLecturer : UrlPaths.addMyFollowLecturer).tag(this)
                .params("userid", AppPreferences.getUserId())
                .params("followUserid", String.valueOf(post.getUserId()))
                .execute(new FollowResultCallback(this, following ? 1 : 2, post.getUserId()));
    }

    /**
     * The callback is cast to a raw okgo Callback, so a non-Callback argument fails with a
     * ClassCastException.
     */
    private void loadPosts(int page, int num, Object callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(num));
        map.put("id", String.valueOf(topicId));
        map.put("orderBy", String.valueOf(type));
        map.put("userId", AppPreferences.getUserId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getQzHtCommentList, this,
                new JSONObject(map).toString(), (com.lzy.okgo.callback.Callback) callback);
    }

    public static int getPage(CircleTopicDetailsFragment fragment) {
        return fragment.page;
    }

    public static List<TopicBean> getTopicList(CircleTopicDetailsFragment fragment) {
        return fragment.topicList;
    }

    public static int getLoadType(CircleTopicDetailsFragment fragment) {
        return fragment.loadType;
    }

    public static void setLoadType(CircleTopicDetailsFragment fragment, int loadType) {
        fragment.loadType = loadType;
    }

    public static CircleTopicDetailsAdapter getCirclePostListAdapter(CircleTopicDetailsFragment fragment) {
        return fragment.adapter;
    }

    /**
     * 关注变化后把已加载的几页一次重载
     */
    public static void refreshFollowView(CircleTopicDetailsFragment fragment) {
        // This reloads everything shown in one request of page 1. With page 3 and a page size of
        // 10 it asks for 30 posts. page stays 3, so the next load-more asks for page 4 with size
        // 10, which continues after post 30.
        int num = Constant.PageSize * fragment.page;
        fragment.loadPosts(1, num, new TopicListCallback(fragment));
    }

    /**
     * 消息提醒
     */
    public static void sendNotice(CircleTopicDetailsFragment fragment, String userid, String templateName,
                                  String type, String courseid, String coursewareId, String livebroadcastId,
                                  String circleId, String followUserId, String isAnonymous, String bmStatus) {
        // Passes every argument through unchanged to the inherited sender, so code holding only
        // the fragment can send the notice.
        fragment.sendUMengMessage(userid, templateName, type, courseid, coursewareId, livebroadcastId,
                circleId, followUserId, isAnonymous, bmStatus);
    }
}
