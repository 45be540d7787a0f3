/*
 * Binds each MineBean to one row showing its name, its credit and examine values joined by two
 * spaces, and its createTime formatted by DataUtils.
 */
package com.project.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.mine.R
import com.project.mine.bean.MineBean

class CreditRecommendAdapter(layoutResId: Int, data: List<MineBean>) :
    BaseQuickAdapter<MineBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MineBean) {
        helper.setText(R.id.item_tv_money, item.name)
                .setText(R.id.item_tv_credit, item.credit + "  " + item.examine)
                .setText(R.id.item_tv_time, DataUtils.formatTime(item.createTime))//时间
    }
}
