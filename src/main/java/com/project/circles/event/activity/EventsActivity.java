/*
 * Shows a paged list of events with pull-to-refresh and load-more, and opens details or the start
 * form. page holds the page to request. Refresh resets page to 1 and loads through
 * EventsListCallback, while load-more increments page and loads through EventsLoadMoreCallback.
 * Both requests go through loadEvents with the same fields.
 */
package com.project.circles.event.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.base.base.BaseActivity;
import com.project.base.config.Constant;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.widgets.refreshrecyclerview.FooterView;
import com.project.base.widgets.refreshrecyclerview.IRecyclerView;
import com.project.circles.R;
import com.project.circles.R2;
import com.project.circles.adapter.CircleEventAdapter;
import com.project.circles.bean.CircleEventBean;

import app.circles.event.EventsListCallback;
import app.circles.event.EventsLoadMoreCallback;
import app.user.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 全部活动：分页列表，打开详情，发起活动
 */
public class EventsActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    public IRecyclerView recyclerView;
    @BindView(R2.id.tv_start)
    public TextView tvStart;

    /**
     * One-based page index; it is reset to 1 on first load and on refresh.
     */
    public int page = 1;
    public List<CircleEventBean> eventList = new ArrayList<>();
    public CircleEventAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_events;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("全部活动");
        // The adapter must exist before initListeners attaches the item click listener.
        adapter = new CircleEventAdapter(R.layout.item_event_more, eventList);
        recyclerView.setIAdapter(adapter);
    }

    @Override
    public void initData() {
        page = 1;
        loadEvents(new EventsListCallback(this));
    }

    @Override
    public void initListeners() {
        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            loadEvents(new EventsListCallback(this));
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // Requests the next page only when the footer reports that more can be loaded, and
            // increments page before the request.
            if (((FooterView) recyclerView.getLoadMoreFooterView()).canLoadMore()) {
                page++;
                loadEvents(new EventsLoadMoreCallback(this));
            }
        });
        // The list position is offset by 2 before indexing, so position 2 opens the event in
        // eventList.get(0).
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, EventDetailsActivity.class)
                .putExtra("id", eventList.get(position - 2).getId())));
    }

    private void loadEvents(com.lzy.okgo.callback.Callback<?> callback) {
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string in the JSON body, with num taken from Constant.PageSize.
        map.put("page", String.valueOf(page));
        map.put("num", String.valueOf(Constant.PageSize));
        map.put("userId", AppPreferences.getUserId());
        map.put("rootcompanyid", AppPreferences.getRootCompanyId());
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getQzHdList, this, new JSONObject(map).toString(), callback);
    }

    @OnClick({R2.id.tv_start})
    public void onClick() {
        startActivity(new Intent(this, EventStartActivity.class));
    }

    public static int getPage(EventsActivity activity) {
        return activity.page;
    }

    public static List<CircleEventBean> getEventList(EventsActivity activity) {
        return activity.eventList;
    }

    public static CircleEventAdapter getAdapter(EventsActivity activity) {
        return activity.adapter;
    }
}
