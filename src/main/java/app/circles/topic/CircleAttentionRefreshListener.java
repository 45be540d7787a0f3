/*
 * Drives pull-to-refresh and load-more for a CircleAttentionTopic screen. Each callback writes
 * paging state into the screen through its static setters, then asks the screen's AttenTopicVM to
 * load data for the screen's current page number, passing the screen along. A refresh sets page 1
 * and load mode 0.
 */
package app.circles.topic;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.project.circles.model.AttenTopicVM;
import com.project.circles.topic.activity.CircleAttentionTopic;

/**
 * 描述：关注的话题界面的刷新监听
 */
public class CircleAttentionRefreshListener extends RefreshListenerAdapter {
    public final CircleAttentionTopic topic;

    public CircleAttentionRefreshListener(CircleAttentionTopic topic) {
        this.topic = topic;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        CircleAttentionTopic.setPageNum(topic, 1);
        CircleAttentionTopic.setLoadMode(topic, 0);
        AttenTopicVM refreshViewModel = CircleAttentionTopic.getViewModel(topic);
        refreshViewModel.loadData(CircleAttentionTopic.getPageNum(topic), topic);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Load-more sets load mode 1 but does not change the page number, so loadData gets
        // whatever page the screen already holds.
        CircleAttentionTopic.setLoadMode(topic, 1);
        AttenTopicVM loadMoreViewModel = CircleAttentionTopic.getViewModel(topic);
        loadMoreViewModel.loadData(CircleAttentionTopic.getPageNum(topic), topic);
    }
}
