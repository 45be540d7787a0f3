/*
 * Binds topic rows and event rows alike. setList hands a new list to BaseQuickAdapter, which
 * replaces the data and redraws.
 */
package com.project.mine.student.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.utils.DataUtils;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * 个人主页的话题和活动: title, picture, and the topic's publish time or the event's start.
 */
public class PersonalBeanAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {

    public PersonalBeanAdapter(int layoutResId, List<MineBean> data) {
        super(layoutResId, data);
    }

    public void setList(List<MineBean> list) {
        setNewData(list);
    }

    @Override
    public void convert(BaseViewHolder helper, MineBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // A non-empty begin time is shown as it is. Otherwise the create time is formatted, so a
        // topic shows when it was posted.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getBeginTime())
                ? DataUtils.formatTime(item.getCreateTime()) : item.getBeginTime());
        ImageView image = helper.getView(R.id.iv_img);
        if (!TextUtils.isEmpty(item.getQzHdDescPic())) {
            GlideUtils.getInstance().loadWithoutOptions(mContext, item.getQzHdDescPic(), image);
        } else {
            // Without a picture the image is cleared, so a recycled row does not keep the previous
            // item's picture.
            image.setImageDrawable(null);
        }
    }
}
