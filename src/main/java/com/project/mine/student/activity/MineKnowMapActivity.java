/*
 * Lists the user's own knowledge maps in a pull-to-refresh RecyclerView and adds the
 * select-and-delete edit mode inherited from EditableActivity. getHomeApi and loadData post the
 * same JSON page request and differ only in the callback that gets the answer. Both read the
 * shared currentPage and pageSize. The refresh, scroll and adapter listeners are handed this
 * activity, and the adapter calls back through the small public methods at the end. initListeners
 * uses the adapter created in initData, so initData must run first.
 */
package com.project.mine.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.activity.EditableActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.bean.MineBean;
import com.project.mine.student.adapter.MineKnowMapAdapter;

import app.user.AppPreferences;
import mine.student.callback.MineKnowMapAdapterListener;
import mine.student.callback.MineKnowMapLoadCallback;
import mine.student.callback.MineKnowMapRefreshCallback;
import mine.student.callback.MineKnowMapRefreshListener;
import mine.student.callback.MineKnowMapScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MineKnowMapActivity extends EditableActivity {

    @BindView(R2.id.recycler)
    public RecyclerView recycler;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R2.id.iv_top)
    public ImageView iv_top;
    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;

    public MineKnowMapAdapter adapter;
    /**
     * Passed to the adapter when it is created in initData.
     */
    public List<MineBean> list = new ArrayList<>();
    public AppPreferences userHelper;
    /**
     * Pages start at 1. With pageSize 10, the first request asks for page "1" with num "10".
     */
    public int currentPage = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_know_map;
    }

    @Override
    public void initViews() {
        setTitle("我的知识地图");
        // The "管理" button uses the inherited operationListener, which drives the edit-mode hooks
        // below.
        setOperation("管理", operationListener);
        userHelper = new AppPreferences(this);
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
    }

    @Override
    public void initData() {
        getHomeApi();
        // The adapter is created after the request is issued. The shown code gives no guarantee on
        // when the answer arrives.
        adapter = new MineKnowMapAdapter(this, list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new MineKnowMapRefreshListener(this));
        recycler.addOnScrollListener(new MineKnowMapScrollListener(this));
        // This call has no null check, so it depends on initData having created the adapter.
        adapter.setOnEventListener(new MineKnowMapAdapterListener(this));
    }

    public void getHomeApi() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("num", String.valueOf(pageSize));
        params.put("userId", AppPreferences.getUserId());
        // Because the map holds strings, the JSON values are strings too, for example
        // {"page":"1","num":"10","userId":"…"}.
        JSONObject job = new JSONObject(params);
        // This activity is passed twice, once as the request owner and twice to the load callback.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getOwnKnowledgeMap, this, job.toString(), new MineKnowMapLoadCallback(this, this));
    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("num", String.valueOf(pageSize));
        params.put("userId", AppPreferences.getUserId());
        JSONObject job = new JSONObject(params);
        // The request body matches getHomeApi's; only MineKnowMapRefreshCallback differs, so the
        // caller picks a callback by choosing the method.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.getOwnKnowledgeMap, this, job.toString(), new MineKnowMapRefreshCallback(this, this));

    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Selections are cleared when a refresh starts.
        if (adapter != null)
            adapter.cancelAll();
    }

    @Override
    public void onLoadFinished() {
        // The selected maps are removed from the adapter and the count shown is reset to 0.
        if (adapter != null) adapter.deleteSelected();
        setSelectedCount(0);
        // Once no items remain, the list container is hidden.
        if (adapter.getItemCount() == 0){
            ll_recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEditModeChanged() {
        super.onEditModeChanged();
        // onEditModeChanged turns the adapter's edit mode off, and onEditStarted below turns it
        // on.
        if (adapter != null) adapter.setEditMode(false);
    }

    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        // onDataRefresh marks every item in the adapter as selected.
        if (adapter != null) adapter.selectAll();
    }

    @OnClick(R2.id.iv_top)
    public void onClick() {
        // A smooth scroll runs back to the first item.
        recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onEditStarted() {
        super.onEditStarted();
        if (adapter != null) adapter.setEditMode(true);
    }

    // 供适配器回调访问的入口 (MineKnowMapAdapterListener)

    /** The number of maps selected. */
    public void updateDelete(int count) {
        setSelectedCount(count);
    }

    /** Some, not all, maps are selected. */
    public void updateList() {
        setAllSelected(false);
    }

    /** Every map is selected. */
    public void updateDeleteAll() {
        setAllSelected(true);
    }

    /** Every map is deleted: leave edit mode and show the empty list. */
    public void deleteAll() {
        exitEditMode();
        // The container is hidden just as onLoadFinished does when the adapter is empty.
        ll_recycler.setVisibility(View.GONE);
    }
}
