/*
 * Binds each MineComPanyBean to a course row with its image, name, labels, formatted createTime,
 * click count and lecturer. The view ids come from the base module's R class.
 */
package com.project.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.R
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.mine.bean.MineComPanyBean

class PlatStudentItemAdapter(layoutResId: Int, data: List<MineComPanyBean>) : BaseQuickAdapter<MineComPanyBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MineComPanyBean) {
        val img = helper.itemView.findViewById<ImageView>(R.id.iv_img)
        GlideUtils.getInstance().loadWithoutOptions(mContext, item.courseImg, img)
        helper.setText(R.id.tv_name, item.courseName)
        val labelName = item.labelName
        // labelName must not be null, or the !! throws. A comma list such as "a,b" shows as "a |
        // b".
        val s = labelName!!.replace(",", " | ")
        helper.setText(R.id.tv_level, s)
        helper.setText(R.id.tv_time, DataUtils.formatTime(item.createTime))
        // With clickCount 12 this shows "12人学习", and the lecturer line below puts its label before
        // lecturerName.
        helper.setText(R.id.tv_count_people, item.clickCount.toString() + "人学习")
        helper.setText(R.id.tv_people, "讲师：" + item.lecturerName)
    }
}
