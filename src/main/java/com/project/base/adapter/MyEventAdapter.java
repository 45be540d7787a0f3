/*
 * Binds EventBean rows with the title, formatted creation time, address and image, plus a status
 * icon chosen by comparing the current clock with the event's start and end times. Taps on the
 * content and delete views are only registered here; they reach whatever item-child click listener
 * the owner sets.
 */
package com.project.base.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.R;
import com.project.base.bean.EventBean;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;

import java.util.List;

public class MyEventAdapter extends BaseQuickAdapter<EventBean, BaseViewHolder> {
    public List<EventBean> list;

    public MyEventAdapter(int layoutResId, @Nullable List<EventBean> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EventBean bean) {
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.tv_to_delete);
        helper.setText(R.id.tv_name, bean.getTitle());
        helper.setText(R.id.tv_time, DataUtils.formatDateTime(Long.valueOf(bean.getCreateTime())));
        helper.setText(R.id.tv_ads, " · "+bean.getAddress());
        GlideUtils.getInstance().loadWithoutOptions(mContext, bean.getImg(), helper.getView(R.id.iv_img));
        long startTime = bean.getStarttime();
        long endTime = bean.getEndtime();
        long nowTime = System.currentTimeMillis();
        ImageView right = helper.itemView.findViewById(R.id.iv_right);
        // Both bounds are exclusive and in epoch milliseconds. With start 1000 and end 2000, now
        // 1500 picks bg_jinxing and now 2500 picks bg_finish. Now exactly 1000 or 2000 falls
        // through to bg_yuyue.
        if (nowTime > startTime && nowTime < endTime) {
            right.setImageResource(R.mipmap.bg_jinxing);
        } else if (nowTime > endTime) {
            right.setImageResource(R.mipmap.bg_finish);
        } else {
            right.setImageResource(R.mipmap.bg_yuyue);
        }

    }

    public void setList(List<EventBean> list){
        this.list = list;
        setNewData(list);
    }
}
