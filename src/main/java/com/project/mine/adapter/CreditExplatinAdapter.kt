/*
 * Binds each MineBean's name and credit into a row. credit is a String in MineBean, so it is shown
 * exactly as received, with no number formatting.
 */
package com.project.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.mine.R
import com.project.mine.bean.MineBean

/**
 * 学分说明: one rule per row, its name and the credit it gives.
 */
class CreditExplatinAdapter(layoutResId: Int, data: List<MineBean>) :
    BaseQuickAdapter<MineBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MineBean) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_credit, item.credit)
    }
}
