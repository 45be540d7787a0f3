/*
 * Shows a homework list in one of two modes, picked by the "jobType" intent extra: 0 lists the
 * student's own homework, any other value lists homework for a lecturer to grade. initView sets
 * the title, may add a "管理" operation, sets up the refresh layout and builds the outer adapter
 * over the beans list. initListener then relies on that adapter for row expand/collapse and edit
 * events. initData sends the request that fits the mode. Static accessors expose page, beans,
 * adapter, jobType and the loaders to the separate refresh, edit and HTTP callback classes. The
 * edit-mode overrides pass selection and deletion on to the adapter.
 */
package com.project.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.activity.EditableActivity;
import com.project.base.config.UrlPaths;
import com.project.base.core.utils.HttpManager;
import com.project.base.refresh.SinaRefreshHeader;
import com.project.base.utils.AnimalUtil;
import com.project.mine.R;
import com.project.mine.R2;
import com.project.mine.adapter.MineJobTowsAdapter;
import com.project.mine.adapter.MineJobsAdapter;
import com.project.mine.bean.MineBean;

import app.user.AppPreferences;
import app.mine.listener.MineJobListCallback;
import app.mine.listener.MineJobHomeworkCallback;
import app.mine.listener.MineJobRefreshListener;
import app.mine.listener.MineJobEditListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：作业列表页（我的作业 / 批改作业）
 */
public class MineJobActivity extends EditableActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R2.id.emptyView)
    public LinearLayout emptyView;
    @BindView(R2.id.ll_recycler)
    public LinearLayout ll_recycler;
    @BindView(R2.id.delete_count)
    public TextView delete_count;
    @BindView(R2.id.delete_button)
    public LinearLayout delete_button;


    /**
     * Created in initView; initListener calls it without a null check, so initView must run first.
     */
    public MineJobsAdapter adapter;

    /**
     * Read from the "speakId" extra and sent only by loadSpeakerData.
     */
    public String speakerId;
    /**
     * 0 means student mode and is also the value when the extra is absent.
     */
    public int jobType;

    /**
     * Given to the adapter in initView and read by row position in the expand handler.
     */
    public List<MineBean> beans = new ArrayList<>();
    /**
     * Starts at 1; setPage is the only way this file changes it.
     */
    public int page = 1;

    // 供外部监听器与回调访问的入口
    public static int getPage(MineJobActivity activity) {
        return activity.page;
    }

    /**
     * Returns a raw List, so callers get elements as Object.
     */
    public static List getBeans(MineJobActivity activity) {
        return activity.beans;
    }

    public static MineJobsAdapter getAdapter(MineJobActivity activity) {
        return activity.adapter;
    }

    public static int getJobType(MineJobActivity activity) {
        return activity.jobType;
    }

    public static void doLoadData(MineJobActivity activity) {
        activity.loadData();
    }

    public static void doLoadSpeakerData(MineJobActivity activity) {
        activity.loadSpeakerData();
    }

    public static void doShowOperation(MineJobActivity activity) {
        activity.showOperation();
    }

    public static void doHideOperation(MineJobActivity activity) {
        activity.hideOperation();
    }

    /**
     * Returns the value just stored, so a caller can set and use the page in one expression.
     */
    public static int setPage(MineJobActivity activity, int page) {
        activity.page = page;
        return page;
    }

    public static void doUpdateSelectedCount(MineJobActivity activity, int count) {
        activity.updateSelectedCount(count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_job;
    }

    @Override
    public void initView() {
        jobType = getIntent().getIntExtra("jobType", 0);
        speakerId = getIntent().getStringExtra("speakId");
        // Matters only in student mode: a nonzero isStudy leaves out the "管理" operation, so edit
        // mode can't be entered from the title bar.
        int isStudy = getIntent().getIntExtra("isStudy", 0);
        if (jobType == 0) {
            setTitle("我的作业");   // 学生
            if (isStudy == 0) {
                setOperation("管理", operationListener);
            }
        } else {
            setTitle("批改作业");   // 讲师
        }
        //刷新样式
        refreshLayout.setHeaderView(new SinaRefreshHeader(this));
        //是否开放刷新
        refreshLayout.setEnableRefresh(true);
        //是否开放加载更多
        refreshLayout.setEnableLoadmore(false);
        //设置适配器
        adapter = new MineJobsAdapter(this, beans, jobType);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The adapter passes the row's child container, inner list, arrow image, position and
        // child data to this handler.
        adapter.setOnItemClickListener((expandLinear, recyclerView, imageView, position, childList, appClassAdapter, chooseList) -> {

            // The expanded flag lives on the bean, so the next tap at that position reads it and
            // does the opposite.
            if (beans.get(position).isExpend()) {
                beans.get(position).setExpend(false);
                expandLinear.setVisibility(View.GONE);
                // 箭头收起的动画
                AnimalUtil.rotate(180, 0, imageView);
            } else {
                beans.get(position).setExpend(true);
                expandLinear.setVisibility(View.VISIBLE);
                // 箭头展开的动画
                AnimalUtil.rotate(0, 180, imageView);

                // A new child adapter and layout manager are made on every expand; nothing is
                // built when collapsing.
                MineJobTowsAdapter adapter = new MineJobTowsAdapter(R.layout.mine_item_expandable_job, childList, jobType, appClassAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(MineJobActivity.this));
                recyclerView.setAdapter(adapter);
            }
        });

        //刷新监听
        refreshLayout.setOnRefreshListener(new MineJobRefreshListener(this));

        if (adapter != null) {
            adapter.setOnEventListener(new MineJobEditListener(this));
        }
    }

    @Override
    public void initData() {
        // Uses the same jobType test as initView, so the title and the request always match.
        if (jobType == 0) {
            loadData();
        } else {
            loadSpeakerData();
        }
    }

    /**
     * 获取我的作业列表
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The body is a JSON object with a single key, sent as {"userId": <stored user id>}.
        map.put("userId", AppPreferences.getUserId());

        HttpManager.getInstance().postRequestUpJson(UrlPaths.myHomeworkStudent, this, new JSONObject(map).toString(), new MineJobHomeworkCallback(this));
    }

    /**
     * 获取讲师批改的作业列表
     */
    private void loadSpeakerData() {
        Map<String, String> map = new HashMap<>();
        map.put("speakerId", speakerId);
        JSONObject jsonObject = new JSONObject(map);
        // Same request shape as loadData, but it uses the lecturer's speakerId, a different URL
        // and a different callback.
        HttpManager.getInstance().postRequestUpJson(UrlPaths.myHomeworkSpeaker, this, jsonObject.toString(), new MineJobListCallback(this, this));

    }

    @Override
    public void onSelectAll() {
        // The base class's select-all handling runs before the adapter marks every row.
        super.onSelectAll();
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    @Override
    public void onDeleteSelected() {
        if (adapter != null) {
            adapter.deleteSelected();
        }

        // The selected-count label goes back to 0 after a delete.
        delete_count.setText(String.valueOf(0));

        // Swaps to the empty view once no rows are left; for example, deleting both of two rows
        // leaves a count of 0 and shows emptyView.
        if (adapter.getItemCount() == 0) {
            ll_recycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExitEdit() {
        super.onExitEdit();
        if (adapter != null) {
            adapter.setEditMode(false);
        }
    }

    @Override
    public void onUnselectAll() {
        super.onUnselectAll();
        if (adapter != null) {
            adapter.cancelAll();
        }
    }

    @Override
    public void onEnterEdit() {
        super.onEnterEdit();
        if (adapter != null) {
            adapter.setEditMode(true);
        }
    }
}
