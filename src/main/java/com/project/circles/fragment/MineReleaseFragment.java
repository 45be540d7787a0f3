/*
 * Shows one tab of the user's own releases chosen by type: 1 is dynamics, 2 is topics, and any
 * other value is events. Each type has its own list and adapter, but initData creates only the
 * adapter for the current type, so the other two stay null. onResume and pull-to-refresh reload
 * page 1, and load-more raises page; all of these go through request to getMyQzRelease. The first
 * page uses the Load callbacks and later pages use the More callbacks, which work on the fragment
 * through the static getters and setPage. deleteDynamic posts a dynamic's id to deleteQzDtById
 * with MineReleaseDeleteCallback.
 */
package com.project.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.bean.CircleDataBean;
import com.project.circles.dynamic.activity.DynamicDetailsActivity;
import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.mine.MineEventDetailsActivity;
import com.project.circles.mine.adapter.MineDynamicAdapter;
import com.project.circles.mine.adapter.MineReleaseAdapter;

import app.ui.popup.ActionPopupWindow;
import app.user.AppPreferences;
import circles.topic.callback.MineReleaseEventLoadCallback;
import circles.topic.callback.MineReleaseDeleteCallback;
import circles.topic.callback.MineReleaseItemChildClickListener;
import circles.topic.callback.MineReleaseItemClickListener;
import circles.topic.callback.MineReleaseTopicLoadCallback;
import circles.topic.callback.MineReleaseDynamicLoadCallback;
import circles.topic.callback.MineReleaseEventMoreCallback;
import circles.topic.callback.MineReleaseDynamicMoreCallback;
import circles.topic.callback.MineReleaseTopicMoreCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的发布的一页：1动态（可删除）、2话题、3活动（审核中或未通过的打开审核详情）
 */
public class MineReleaseFragment extends BaseFragment {

    /**
     * Bound by ButterKnife through R2 ids, so these are null until binding has run.
     */
    @BindView(R2.id.ll_parent)
    public LinearLayout ll_parent;
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;

    /**
     * Picks the request type, the list, the adapter and the listeners; it is sent to the server
     * as-is.
     */
    public int type;
    public int page = 1;
    public ActionPopupWindow deletePopup;
    public List<CircleDataBean> dynamicList = new ArrayList<>();
    public List<CircleDataBean> topicList = new ArrayList<>();
    public List<CircleDataBean> eventList = new ArrayList<>();
    public MineDynamicAdapter dynamicAdapter;
    public MineReleaseAdapter topicAdapter;
    public MineReleaseAdapter eventAdapter;

    public MineReleaseFragment() {
    }

    /**
     * type is also saved in the arguments so the empty constructor path can restore it in
     * initView.
     */
    public MineReleaseFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_mine_release;
    }

    @Override
    public boolean usesContentPage() {
        return false;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void initData() {
        // Only the branch for this type builds an adapter; addListener branches on the same
        // values, so it touches only the adapter built here.
        if (type == 1) {
            dynamicAdapter = new MineDynamicAdapter(R.layout.circle_item_mine_dynamic, dynamicList);
            recyclerView.setIAdapter(dynamicAdapter);
        } else if (type == 2) {
            topicAdapter = new MineReleaseAdapter(R.layout.circle_item_mine_release, topicList);
            recyclerView.setIAdapter(topicAdapter);
        } else {
            eventAdapter = new MineReleaseAdapter(R.layout.circle_item_mine_release, eventList);
            recyclerView.setIAdapter(eventAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No load happens in initData; each return to the fragment restarts from page 1, which
        // also picks up changes such as a deleted dynamic.
        page = 1;
        loadData(this);
    }

    @Override
    public void addListener() {
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            loadData(this);
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // The guard keeps page from advancing when the footer reports nothing more to load.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                page++;
                // The More callback is chosen by the same type chain as loadData, so each page
                // lands in the matching list.
                request(type == 1 ? new MineReleaseDynamicMoreCallback(this)
                        : type == 2 ? new MineReleaseTopicMoreCallback(this) : new MineReleaseEventMoreCallback(this));
            }
        });
        // This branch must match initData's, because the adapters of the other types are null
        // here.
        if (type == 1) {
            dynamicAdapter.setOnItemChildClickListener(new MineReleaseItemChildClickListener(this));
            // Integer.parseInt throws NumberFormatException if the stored user id is not numeric;
            // position 2 maps to dynamicList[0].
            dynamicAdapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getActivity(), DynamicDetailsActivity.class)
                    .putExtra("id", dynamicList.get(position - 2).getId())
                    .putExtra("userId", Integer.parseInt(AppPreferences.getUserId()))));
        } else if (type == 2) {
            topicAdapter.setOnItemClickListener(new MineReleaseItemClickListener(this));
        } else {
            eventAdapter.setOnItemClickListener((a, view, position) -> {
                CircleDataBean event = eventList.get(position - 2);
                // An auditState of 1 opens the public event details. Every other state opens
                // MineEventDetailsActivity, which also gets the state and the title.
                if (event.getAuditState() == 1) {
                    startActivity(new Intent(getActivity(), EventDetailsActivity.class).putExtra("id", event.getId()));
                } else {
                    startActivity(new Intent(getActivity(), MineEventDetailsActivity.class).putExtra("id", event.getId())
                            .putExtra("state", event.getAuditState()).putExtra("title", event.getTitle()));
                }
            });
        }
    }

    /**
     * All three types share this endpoint; type, page and the fixed page size in the body decide
     * which slice comes back.
     */
    private void request(com.lzy.okgo.callback.Callback<?> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppPreferences.getUserId());
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getMyQzRelease, this, new JSONObject(map).toString(), callback);
    }

    public static int getPage(MineReleaseFragment fragment) {
        return fragment.page;
    }

    /**
     * Lets code holding only the fragment, such as a callback, change the page counter.
     */
    public static void setPage(MineReleaseFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * 按页码加载这一页的类型
     */
    public static void loadData(MineReleaseFragment fragment) {
        // This sends whatever page is current, so callers set page first; onResume and refresh set
        // it to 1.
        fragment.request(fragment.type == 1 ? new MineReleaseDynamicLoadCallback(fragment)
                : fragment.type == 2 ? new MineReleaseTopicLoadCallback(fragment) : new MineReleaseEventLoadCallback(fragment));
    }

    /**
     * 删除一条自己的动态
     */
    public static void deleteDynamic(MineReleaseFragment fragment, int id) {
        // Only the id goes in the body; the callback decides what happens to the list afterwards.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        HttpManager.getInstance().postRequestUpJson(UrlPaths.deleteQzDtById, fragment,
                new JSONObject(map).toString(), new MineReleaseDeleteCallback(fragment));
    }

    public static List<CircleDataBean> getDynamicList(MineReleaseFragment fragment) {
        return fragment.dynamicList;
    }

    public static MineDynamicAdapter getDynamicAdapter(MineReleaseFragment fragment) {
        return fragment.dynamicAdapter;
    }

    public static List<CircleDataBean> getTopicList(MineReleaseFragment fragment) {
        return fragment.topicList;
    }

    public static MineReleaseAdapter getTopicAdapter(MineReleaseFragment fragment) {
        return fragment.topicAdapter;
    }

    public static List<CircleDataBean> getEventList(MineReleaseFragment fragment) {
        return fragment.eventList;
    }

    public static MineReleaseAdapter getEventAdapter(MineReleaseFragment fragment) {
        return fragment.eventAdapter;
    }
}
