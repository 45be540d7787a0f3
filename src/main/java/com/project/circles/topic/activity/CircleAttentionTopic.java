/*
 * Shows the topics the user follows as a paged list with pull-to-refresh and load-more, and lets
 * each row be unfollowed or opened. Page results arrive through the view model's LiveData. The
 * observer merges them into topics according to loadMode and advances pageNum, so whatever
 * triggers a load must set loadMode first. An unfollow success resets to page one and reloads. The
 * static accessors hand the paging state and the view model to outside code that holds the
 * activity.
 */
package com.project.circles.topic.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.base.base.BaseActivity;
import com.project.base.bean.TeacherInfoList;
import com.project.base.utils.ToastUtils;
import com.project.circles.R;
import com.project.circles.adapter.TopicAttentionAdapter;
import com.project.circles.model.AttenTopicVM;

import java.util.ArrayList;
import java.util.List;

import app.circles.topic.CircleAttentionRefreshListener;

/**
 * 圈子----关注的话题：列表、取消关注、打开话题
 */
public class CircleAttentionTopic extends BaseActivity<AttenTopicVM> {

    public TwinklingRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public TopicAttentionAdapter adapter;
    /**
     * Master list of the loaded topics. The adapter is given copies of it here, and positions from
     * adapter clicks index into this list.
     */
    public List<TeacherInfoList> topics = new ArrayList<>();
    //下一次要加载的页
    public int pageNum = 1;
    //0刷新 1加载更多
    public int loadMode;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_attention_topic;
    }

    @Override
    public boolean isContentPageEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        setTitle("关注的话题");
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.ll_layout_empty);
        adapter = new TopicAttentionAdapter(R.layout.circle_item_topic_find, new ArrayList<>(topics));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first request uses pageNum 1 while loadMode is still at its default 0, so the
        // observer treats it as a refresh.
        viewModel.loadData(pageNum, this);
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new CircleAttentionRefreshListener(this));
        viewModel.getLiveData().observe(this, list -> {
            // Example: a refresh returning 10 topics leaves 10 in the list and pageNum 2. A
            // following load-more of 10 gives 20 and pageNum 3. An empty or null page leaves both
            // unchanged.
            if (loadMode == 0) {
                topics.clear();
                pageNum = 1;
            }
            if (list != null && !list.isEmpty()) {
                topics.addAll(list);
                pageNum++;
            }
            adapter.setNewData(new ArrayList<>(topics));
            emptyView.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
            // Both finish calls run on every result, so whichever gesture started the load is
            // ended.
            refreshLayout.finishRefreshing();
            refreshLayout.finishLoadmore();
        });
        viewModel.getCancelData().observe(this, o -> {
            ToastUtils.showText("取消关注成功");
            // Resetting loadMode to 0 makes the reply replace the list instead of appending to it,
            // so the unfollowed topic drops out.
            loadMode = 0;
            pageNum = 1;
            viewModel.loadData(pageNum, this);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            TeacherInfoList topic = topics.get(position);
            if (view.getId() == R.id.tv_attention) {
                viewModel.loadCancelAttention(topic.getId());
            } else if (view.getId() == R.id.ll_content) {
                startActivity(new Intent(this, CircleTopicDetailsActivity.class)
                        .putExtra("id", topic.getId()).putExtra("name", topic.getTitle()));
            }
        });
    }

    public static void setPageNum(CircleAttentionTopic topic, int pageNum) {
        topic.pageNum = pageNum;
    }

    public static int getPageNum(CircleAttentionTopic topic) {
        return topic.pageNum;
    }

    public static void setLoadMode(CircleAttentionTopic topic, int loadMode) {
        topic.loadMode = loadMode;
    }

    public static AttenTopicVM getViewModel(CircleAttentionTopic topic) {
        return topic.viewModel;
    }
}
