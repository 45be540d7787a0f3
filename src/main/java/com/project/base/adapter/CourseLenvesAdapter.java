package com.project.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.R;

import java.util.List;

/**
 * 选项列表: one text per row.
 */
public class CourseLenvesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseLenvesAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
