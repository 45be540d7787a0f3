/*
 * Binds one entry of a day's study history as a timeline row showing its pname, its cname when
 * present, and its createTime, with the connecting line drawn on every row except the last.
 */
package com.project.h3c.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.h3c.R
import com.project.h3c.bean.StudyingBean

class StudyChildAdapter(
        layoutResId: Int,
        data: List<StudyingBean.Data>) : BaseQuickAdapter<StudyingBean.Data, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StudyingBean.Data) {
        helper.setText(R.id.accept_station_tv, item.pname)
        // Only a non-null cname is written to the second text view.
        if (item.cname != null) {
            helper.setText(R.id.accept_station_tv2, item.cname)
        }
        val timeLineView = helper.itemView.findViewById<View>(R.id.time_line_view)!!
        val adapterPosition = helper.adapterPosition

        helper.setText(R.id.accept_time_tv, item.createTime)

        // 最后一项隐藏timeLineView
        if (adapterPosition == data.size - 1) {
            timeLineView.visibility = View.GONE
        } else {
            timeLineView.visibility = View.VISIBLE
        }
    }

}
