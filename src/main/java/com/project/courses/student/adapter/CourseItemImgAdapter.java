/*
 * Shows image URLs in a list, each loaded by GlideUtils into the row's iv_img; tapping one opens
 * BigImageActivity with the whole list and the tapped position.
 */
package com.project.courses.student.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.activity.BigImageActivity;
import com.project.base.utils.GlideUtils;
import com.project.courses.R;

import java.util.List;

/**
 * 作业/文件转换后的图片, 点击看大图
 */
public class CourseItemImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<String> list;

    public CourseItemImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView img = helper.itemView.findViewById(R.id.iv_img);
        GlideUtils.getInstance().loadWithoutOptions(mContext, item, img);
        // mContext is cast to Activity, so the adapter must run with an Activity context; the
        // position is read at tap time, not at bind time.
        img.setOnClickListener(v -> BigImageActivity.startActivityBigImg((Activity) mContext, list, helper.getAdapterPosition()));
    }
}
