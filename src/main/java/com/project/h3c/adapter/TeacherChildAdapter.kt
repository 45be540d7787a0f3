/*
 * Binds one teacher history entry as a timeline row showing its courseName and updateTime, with
 * the connecting line shown on every row except the last.
 */
package com.project.h3c.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.h3c.R
import com.project.h3c.bean.TeacherHistoryBean

class TeacherChildAdapter(
        layoutResId: Int,
        data: List<TeacherHistoryBean.Data>) : BaseQuickAdapter<TeacherHistoryBean.Data, BaseViewHolder>(
        layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TeacherHistoryBean.Data) {
        helper.setText(R.id.accept_station_tv, item.courseName)

        val timeLineView = helper.itemView.findViewById<View>(R.id.time_line_view)!!
        // adapterPosition is compared with the size of data, the base adapter's current list: with
        // 3 entries, position 2 hides the line while positions 0 and 1 show it.
        val adapterPosition = helper.adapterPosition

        helper.setText(R.id.accept_time_tv, item.updateTime)

        // 最后一项隐藏timeLineView
        if (adapterPosition == data.size - 1) {
            timeLineView.visibility = View.GONE
        } else {
            timeLineView.visibility = View.VISIBLE
        }

    }

}
