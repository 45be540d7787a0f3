/*
 * Binds each follower row: name, label, avatar (or a default icon when there is none), and a
 * follow button whose text comes from isFollow. It also registers the follow button and the row as
 * child-click targets for the activity's listener.
 */
package com.project.mine.teacher.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.utils.GlideUtils;
import com.project.mine.R;
import com.project.mine.bean.MineBean;

import java.util.List;

/**
 * 我的粉丝: avatar, name and label of each follower, and whether they are followed back.
 */
public class TeacherFollowAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {

    public TeacherFollowAdapter(int layoutResId, List<MineBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // A null or empty label shows as blank text.
        helper.setText(R.id.tv_level, TextUtils.isEmpty(item.getLabelName()) ? "" : item.getLabelName());
        // Only isFollow 1 reads "相互关注". Every other value reads "回关", which matches the
        // follow-back branch in the activity.
        helper.setText(R.id.tv_attention, item.getIsFollow() == 1 ? "相互关注" : "回关");
        if (!TextUtils.isEmpty(item.getHeadimg())) {
            GlideUtils.getInstance().loadWithoutOptions(mContext, item.getHeadimg(), helper.getView(R.id.iv_img));
        } else {
            GlideUtils.getInstance().loadResource(mContext, R.drawable.icon_unuser, helper.getView(R.id.iv_img));
        }
        // Without these registrations the adapter's child-click listener would never fire for the
        // button or the row.
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.rl_layout);
    }
}
