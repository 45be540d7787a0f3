/*
 * Pages through the topics of one label in one order (hottest or newest) from
 * getQzDtHtListByLabel. Each request posts page, page size, label, order, user and root company as
 * JSON. The first load and pull-to-refresh set page to 1 and use FindTopicCallback, while
 * load-more raises page and uses CircleFindTopicCallback. Those callbacks hold the fragment and
 * reach page, topicList and the adapter through the static getters. topicList is the same list the
 * adapter shows, and addListener dereferences the adapter, so initData must have run first.
 */
package com.project.circles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.adapter.CircleTopicFindAdapter;
import com.project.circles.bean.TopicBean;
import com.project.circles.topic.activity.CircleTopicDetailsActivity;

import app.user.AppPreferences;
import circles.topic.callback.CircleFindTopicCallback;
import circles.topic.callback.FindTopicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发现话题：一个标签下的话题，按最热或最新
 */
public class CircleFindTopicFragment extends BaseFragment {

    public IRecyclerView recyclerView;

    //标签id，-1为综合
    public int labelId;
    //1最热 2最新
    public int orderBy;
    public int page = 1;
    public List<TopicBean> topicList = new ArrayList<>();
    public CircleTopicFindAdapter adapter;

    public CircleFindTopicFragment() {
    }

    /**
     * The values also go into the argument Bundle, so a fragment recreated through the empty
     * constructor gets them back in initView.
     */
    public CircleFindTopicFragment(int labelId, int orderBy) {
        this.labelId = labelId;
        this.orderBy = orderBy;
        Bundle args = new Bundle();
        args.putInt("labelId", labelId);
        args.putInt("orderBy", orderBy);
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
        // Arguments win over the fields; with no arguments both fields keep what they had, which
        // is 0 after the empty constructor.
        if (getArguments() != null) {
            labelId = getArguments().getInt("labelId");
            orderBy = getArguments().getInt("orderBy");
        }
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void initData() {
        adapter = new CircleTopicFindAdapter(R.layout.circle_item_topic_find, topicList);
        recyclerView.setIAdapter(adapter);
        loadTopics(new FindTopicCallback(this));
    }

    @Override
    public void addListener() {
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            loadTopics(new FindTopicCallback(this));
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // The page is raised only when the footer allows more, so page never gets ahead of the
            // pages actually requested.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                page++;
                loadTopics(new CircleFindTopicCallback(this));
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            // The click position is two ahead of the list index: position 2 is topicList[0] and
            // position 5 is topicList[3].
            TopicBean topic = topicList.get(position - 2);
            startActivity(new Intent(getActivity(), CircleTopicDetailsActivity.class)
                    .putExtra("id", topic.getId()).putExtra("name", topic.getTitle()));
        });
    }

    /**
     * The callback is typed Object and cast to a raw okgo Callback here, so passing anything else
     * fails with a ClassCastException at this call.
     */
    private void loadTopics(Object callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("labelId", String.valueOf(labelId));
        map.put("orderBy", String.valueOf(orderBy));
        map.put("userId", AppPreferences.getUserId());
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getQzDtHtListByLabel, this,
                new JSONObject(map).toString(), (com.lzy.okgo.callback.Callback) callback);
    }

    /**
     * Static accessors let the callback classes read and fill this fragment's paging state and
     * list.
     */
    public static int getPage(CircleFindTopicFragment fragment) {
        return fragment.page;
    }

    public static List<TopicBean> getTopicList(CircleFindTopicFragment fragment) {
        return fragment.topicList;
    }

    public static CircleTopicFindAdapter getAdapter(CircleFindTopicFragment fragment) {
        return fragment.adapter;
    }
}
