/*
 * Binds one TeacherInfoList per row. A missing label becomes an empty string, and a missing avatar
 * falls back to the bundled icon_unuser image, so a recycled row does not keep the previous
 * account's picture. The button and the whole row are registered as child-click targets, so
 * BaseQuickAdapter reports their taps, with the row position, to whatever child-click listener is
 * set on it.
 */
package com.project.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.bean.TeacherInfoList;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;

import java.util.List;

/**
 * 我的关注: avatar, name and label of each followed user or lecturer; the row opens their page and
 * the button unfollows.
 */
public class MineAttentionAdapter extends BaseQuickAdapter<TeacherInfoList, BaseViewHolder> {

    public MineAttentionAdapter(int layoutResId, List<TeacherInfoList> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherInfoList item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_level, TextUtils.isEmpty(item.getLabelName()) ? "" : item.getLabelName());
        helper.setText(R.id.tv_attention, "已关注");
        if (!TextUtils.isEmpty(item.getHeadimg())) {
            GlideUtils.getInstance().loadWithoutOptions(mContext, item.getHeadimg(), helper.getView(R.id.iv_img));
        } else {
            GlideUtils.getInstance().loadResource(mContext, R.drawable.icon_unuser, helper.getView(R.id.iv_img));
        }
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.rl_layout);
    }
}
