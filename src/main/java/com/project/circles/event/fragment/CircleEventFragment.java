/*
 * Shows a paged list of circle events. initData attaches the adapter to eventList and requests
 * page 1; refresh resets page to 1; load-more asks for the next page only while the footer reports
 * more. Every request goes through loadEvents, which posts the page, page size, user and root
 * company as JSON. The first page and later pages are handled by separate callbacks that are given
 * this fragment, and the static getters expose page, eventList and adapter to other classes.
 * addListener uses adapter, so it must run after initData has created it.
 */
package com.project.circles.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.base.base.BaseFragment;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.bean.CircleEventBean;
import com.project.circles.event.activity.EventDetailsActivity;
import com.project.circles.event.activity.EventStartActivity;
import com.project.circles.event.activity.EventsActivity;
import com.project.circles.event.adapter.CircleHuoDongAdapter;

import app.user.AppPreferences;
import circles.event.callback.CircleEventLoadCallback;
import circles.event.callback.CircleEventMoreCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 圈子----活动：列表分页、打开详情、全部活动、发起活动
 */
public class CircleEventFragment extends BaseFragment {

    //列表
    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
    //全部活动
    @BindView(R2.id.tv_all)
    public TextView tvAll;
    //发起活动
    @BindView(R2.id.tv_start)
    public TextView tvStart;

    public int type;
    public int page = 1;
    public List<CircleEventBean> eventList = new ArrayList<>();
    public CircleHuoDongAdapter adapter;

    public static CircleEventFragment newInstance(int type) {
        CircleEventFragment fragment = new CircleEventFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fragment_event;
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
        adapter = new CircleHuoDongAdapter(R.layout.item_circle_huodong, eventList);
        recyclerView.setIAdapter(adapter);
        page = 1;
        loadEvents(new CircleEventLoadCallback(this, getActivity()));
    }

    @Override
    public void addListener() {
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            loadEvents(new CircleEventLoadCallback(this, getActivity()));
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // The footer decides whether another page exists; without this check, page would keep
            // growing past the last page.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                // page is raised before the request, so loadEvents sends the new number; for
                // example, after page 1 this sends page 2.
                page++;
                loadEvents(new CircleEventMoreCallback(this, getActivity()));
            }
        });
        // Adapter positions run two ahead of eventList, so position 2 opens the event at index 0.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getActivity(), EventDetailsActivity.class)
                .putExtra("id", eventList.get(position - 2).getId())));
    }

    /**
     * callback must be an OkGo Callback, since it is cast to one before sending; the body fields
     * are the same for the first page and for later pages except for page.
     */
    private void loadEvents(Object callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("userId", AppPreferences.getUserId());
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getQzHdList, this,
                new JSONObject(map).toString(), (com.lzy.okgo.callback.Callback) callback);
    }

    @OnClick({R2.id.tv_all, R2.id.tv_start})
    public void onClick(View view) {
        // Both buttons are bound to this one method, so the view id picks which screen to open.
        if (view.getId() == R.id.tv_all) {//全部活动
            startActivity(new Intent(getActivity(), EventsActivity.class));
        } else if (view.getId() == R.id.tv_start) {//发起活动
            startActivity(new Intent(getActivity(), EventStartActivity.class));
        }
    }

    /**
     * These static getters let other classes read this fragment's paging state, its live list and
     * its adapter.
     */
    public static int getPage(CircleEventFragment fragment) {
        return fragment.page;
    }

    public static List<CircleEventBean> getEventList(CircleEventFragment fragment) {
        return fragment.eventList;
    }

    public static CircleHuoDongAdapter getAdapter(CircleEventFragment fragment) {
        return fragment.adapter;
    }
}
