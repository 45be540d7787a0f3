/*
 * Binds one live course per row for BaseQuickAdapter, which owns the data list and calls convert
 * for each visible row. The live state arrives as a string code and is turned into a fixed label.
 * The lecturer and start time are shown with a prefix and with formatting.
 */
package com.project.mine.student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.bean.HomeLiveBean;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;

import java.util.List;

/**
 * 讲师的直播课程: cover, name, label, live state, lecturer, start time and views.
 */
public class MineLiveMoreAdapter extends BaseQuickAdapter<HomeLiveBean, BaseViewHolder> {

    public MineLiveMoreAdapter(int layoutResId, List<HomeLiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeLiveBean item) {
        if (item.getCourseImg() != null) {
            GlideUtils.getInstance().loadWithoutOptions(mContext, item.getCourseImg(), helper.getView(R.id.iv_img));
        }
        helper.setText(R.id.tv_name, item.getCourseName());
        helper.setText(R.id.tv_level, item.getCourseLabelName());
        String status = item.getLiveBroadcastStatus();
        // Statuses 1 to 4 map to waiting, live, ended and replay, and any other value, null
        // included, shows the no-live text. equals is called on the literal, so a null status
        // cannot throw.
        if ("1".equals(status)) {
            helper.setText(R.id.tv_live, "等待直播");
        } else if ("2".equals(status)) {
            helper.setText(R.id.tv_live, "正在直播");
        } else if ("3".equals(status)) {
            helper.setText(R.id.tv_live, "直播结束");
        } else if ("4".equals(status)) {
            helper.setText(R.id.tv_live, "直播回放");
        } else {
            helper.setText(R.id.tv_live, "暂无直播");
        }
        helper.setText(R.id.tv_people, "讲师：" + item.getLecturerName());
        helper.setText(R.id.tv_time, DataUtils.formatLiveTime(item.getStarttime()));
        helper.setText(R.id.tv_count_people, item.getClickCount() + "人学习");
    }
}
