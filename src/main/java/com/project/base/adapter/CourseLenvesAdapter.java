/*
 * Binds a list of plain strings to rows of a caller-chosen layout, writing each string into the
 * row's tv_name view. The layout must contain that id.
 */
package com.project.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.R;

import java.util.List;

/**
 * 下拉选择列表，一行一个文字.
 */
public class CourseLenvesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseLenvesAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
