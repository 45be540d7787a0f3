/*
 * Shows report reasons as tappable rows, of which exactly one can be selected. Each row reflects
 * its bean's danSelect flag. A tap sets the flag on the tapped bean, clears it on every other bean
 * and redraws the whole list.
 */
package com.project.base.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.base.R;
import com.project.base.bean.NameIdBean;

import java.util.List;

/**
 * 举报原因：单选
 */
public class DialogReportAdapter extends BaseQuickAdapter<NameIdBean, BaseViewHolder> {

    public DialogReportAdapter(int layoutResId, List<NameIdBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameIdBean item) {
        TextView reason = helper.getView(R.id.tv_reason);
        reason.setText(item.getName());
        reason.setSelected(item.isDanSelect());
        reason.setOnClickListener(v -> {
            for (NameIdBean bean : mData) {
                // Compares by reference, so two beans with equal content still count as different
                // rows.
                bean.setDanSelect(bean == item);
            }
            notifyDataSetChanged();
        });
    }
}
