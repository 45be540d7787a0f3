/*
 * Shows each amount's text and sets the row's selected state from isSelect on every bind, so a
 * recycled row never keeps an earlier mark. To move the mark, isSelect has to change and the
 * adapter has to be notified.
 */
package com.project.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.AlwaysAllBean
import com.project.mine.R

/**
 * 申请学点: the amounts to choose from; the chosen one is marked.
 */
class ApplyPriceAdapter(layoutResId: Int, data: List<AlwaysAllBean>) :
    BaseQuickAdapter<AlwaysAllBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AlwaysAllBean) {
        helper.setText(R.id.tv_price, item.text)
        helper.getView<android.view.View>(R.id.tv_price).isSelected = item.isSelect
    }
}
