/*
 * Binds a course row for the circle map list: cover image with no extra options, course and label
 * names, lecturer, update date and a learner count.
 */
package com.project.circles.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.circles.R
import com.project.circles.bean.CircleMapBean

class CircleMapAdapter(layoutResId: Int, data: MutableList<CircleMapBean>) :
    BaseQuickAdapter<CircleMapBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CircleMapBean) {
        var img = helper.itemView.findViewById<ImageView>(R.id.iv_img)
        var people = helper.itemView.findViewById<TextView>(R.id.tv_people)

        GlideUtils.getInstance().loadWithoutOptions(mContext, item.courseImg, img)
        helper.setText(R.id.tv_name,item.courseName)
        helper.setText(R.id.tv_level,item.labelName)

        var liveLayout = helper.itemView.findViewById<RelativeLayout>(R.id.rl_live)
        // The live badge appears only when a status name is present; hiding it in the else branch
        // keeps a recycled row from showing an earlier item's badge.
        if (item.liveBroadcastStatusName != null) {
            liveLayout.visibility = View.VISIBLE
            helper.setText(R.id.tv_live, item.liveBroadcastStatusName)
        } else {
            liveLayout.visibility = View.GONE
        }

        helper.setText(R.id.tv_people, "讲师："+item.nickname)
        // Visibility is forced on at each bind.
        people.visibility = View.VISIBLE

        helper.setText(R.id.tv_time, DataUtils.formatDate(item.updateTime))
        // Example: clickCount 12 shows "12人学习".
        helper.setText(R.id.tv_count_people, item.clickCount.toString() + "人学习")
    }
}
