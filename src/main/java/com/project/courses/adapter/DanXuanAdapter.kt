/*
 * Single-choice question options: each row shows the option text and an icon activated by
 * isDanSelect. Tapping a row clears every other option's flag, sets its own, and then redraws the
 * whole list.
 */
package com.project.courses.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.QuestionNaireBean
import com.project.courses.R

/**
 * 单选
 */
class DanXuanAdapter(layoutResId: Int, itemlist: List<QuestionNaireBean.ListBean>): BaseQuickAdapter<QuestionNaireBean.ListBean, BaseViewHolder>(layoutResId, itemlist) {
    private var list: List<QuestionNaireBean.ListBean> = itemlist
    val adapterList: List<QuestionNaireBean.ListBean> get() = list

    fun setList(itemlist: List<QuestionNaireBean.ListBean>) {
        this.list = itemlist
        setNewData(itemlist)
    }

    override fun convert(helper: BaseViewHolder, item: QuestionNaireBean.ListBean) {
        // The position is captured at bind time and used inside the click listener to index list,
        // which setList keeps in step with the adapter's data.
        val position: Int = helper.adapterPosition
        helper.setText(R.id.item_tv_name, item.opContent.toString())
        val icon_A: ImageView = helper.itemView.findViewById(R.id.icon_A)
        icon_A.isActivated = item.isDanSelect
        helper.itemView.setOnClickListener {
            // only the clicked option stays selected
            for (i in list.indices) {
                list[i].isDanSelect = i == position
            }
            notifyDataSetChanged()
        }
    }
}
