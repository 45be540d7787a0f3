/*
 * Multiple-choice question options: each row shows the option text and an icon activated by
 * isDuoSelect. A tap toggles only that option's flag, reports the new state to the optional
 * listener, and redraws that single row.
 */
package com.project.courses.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.QuestionNaireBean
import com.project.courses.R

/**
 * 多选
 */
class DuoXuanAdapter(layoutResId: Int, itemList: List<QuestionNaireBean.ListBean>): BaseQuickAdapter<QuestionNaireBean.ListBean, BaseViewHolder>(layoutResId, itemList) {
    var itemList: List<QuestionNaireBean.ListBean> = itemList
    fun setList(itemlist: List<QuestionNaireBean.ListBean>) {
        this.itemList = itemlist
        setNewData(itemlist)
    }

    override fun convert(helper: BaseViewHolder, item: QuestionNaireBean.ListBean) {
        // Captured at bind time. The click reads itemList at this index, so itemList must match
        // the displayed data, as setList keeps it.
        var mIndex: Int = helper.adapterPosition

        helper.setText(R.id.item_tv_name, item.opContent.toString())
        val mImageView: ImageView = helper.itemView.findViewById(R.id.icon_A)
        mImageView.isActivated = item.isDuoSelect
        helper.itemView.setOnClickListener {
            val bean = itemList[mIndex]
            bean.isDuoSelect = !bean.isDuoSelect
            onItemCheckedListener?.onItemChecked(it, mIndex, bean.isDuoSelect)
            notifyItemChanged(mIndex)
        }
    }

    /**
     * Stays null until set; until then, clicks only toggle the flag and redraw the row.
     */
    private var onItemCheckedListener: OnItemCheckedListener? = null

    fun setOnItemCheckedListener(listener: OnItemCheckedListener?) {
        onItemCheckedListener = listener
    }

    interface OnItemCheckedListener {
        fun onItemChecked(view: View?, position: Int, checkState: Boolean)
    }

}
