package com.project.h3c.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.h3c.R
import com.project.h3c.bean.StudyingBean

class StudyingAdapter(
        layoutResId: Int,
        itemList: List<StudyingBean.Days>) : BaseQuickAdapter<StudyingBean.Days, BaseViewHolder>(layoutResId, itemList) {
    /**
     * setList swaps this field and the base adapter's list, whose rows are passed to convert, and
     * redraws.
     */
    var itemList: List<StudyingBean.Days> = itemList

    fun setList(itemList: List<StudyingBean.Days>) {
        this.itemList = itemList
        setNewData(itemList)
    }

    override fun convert(helper: BaseViewHolder, days: StudyingBean.Days?) {
        // Only the first row can show "今天", and only when its day equals the last five characters
        // of today's time string.
        if (helper.adapterPosition == 0) {
            val s: String = DataUtils.getCurrentTime_Today().substring(DataUtils.getCurrentTime_Today().length - 5)
            // days must not be null; the !! throws otherwise.
            if ((days!!.day == s)) {
                helper.setText(R.id.tv_title, "今天")
            } else {
                helper.setText(R.id.tv_title, days.day)
            }
        } else {
            helper.setText(R.id.tv_title, days!!.day)
        }
        // With empty data the child RecyclerView loses its adapter, so a recycled row shows no
        // other day's entries. Otherwise each bind builds a fresh child adapter, and nested
        // scrolling is off so it scrolls with the parent.
        if (days.data.isNotEmpty()) {
            val adapter = StudyChildAdapter(R.layout.item_text_history, days.data)
            val layoutManager = LinearLayoutManager(mContext)
            helper.getView<RecyclerView>(R.id.rv_study_child).apply {
                this.layoutManager = layoutManager
                this.adapter = adapter
                this.isNestedScrollingEnabled = false
            }
        } else {
            helper.getView<RecyclerView>(R.id.rv_study_child).adapter = null
        }
    }
}
