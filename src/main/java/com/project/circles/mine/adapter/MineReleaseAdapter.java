/*
 * Fills one row of a release list from a CircleDataBean with a title, a review state label and a
 * time line. setList replaces the whole data set through the adapter's setNewData.
 */
package com.project.circles.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.utils.DataUtils;
import com.project.circles.R;
import com.project.circles.bean.CircleDataBean;

import java.util.List;

/**
 * 我发布的话题或活动的一行：标题、审核状态、时间
 */
public class MineReleaseAdapter extends BaseQuickAdapter<CircleDataBean, BaseViewHolder> {

    public MineReleaseAdapter(int layoutResId, @Nullable List<CircleDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleDataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Audit state 0 shows pending and 1 shows passed. Any other value, including an unexpected
        // code, shows rejected.
        String state = item.getAuditState() == 0 ? "审核中" : item.getAuditState() == 1 ? "已通过" : "未通过";
        helper.setText(R.id.tv_state, state);
        // A row with a begin time shows it unformatted after the activity-time prefix. Otherwise
        // the create time is formatted by DataUtils.
        helper.setText(R.id.tv_time, item.getBeginTime() != null ? "活动时间:" + item.getBeginTime()
                : DataUtils.formatTime(item.getCreateTime()));
    }

    public void setList(List<CircleDataBean> list) {
        setNewData(list);
    }
}
