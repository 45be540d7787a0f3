/*
 * BaseQuickAdapter calls convert for every row. It chains the text setters on the holder, then
 * loads the cover with rounded corners, passing 5 and a color resource to GlideUtils.
 */
package com.project.mine.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.mine.R
import com.project.mine.bean.MineBean

/**
 * 知识地图 rows: the map's picture, name, labels, lecturer, last update and learners.
 */
class MineMapAdapter(layoutResId: Int, data: MutableList<MineBean>) :
    BaseQuickAdapter<MineBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MineBean) {
        helper.setText(R.id.tv_name, item.courseName)
            .setText(R.id.tv_level, (item.labelName ?: "").replace(",", " | "))
            .setText(R.id.tv_people, "讲师:" + item.nickname)
            .setText(R.id.tv_time, DataUtils.formatDate(item.updateTime))
            .setText(R.id.tv_count_people, item.clickCount.toString() + "人学习")
        GlideUtils.getInstance().loadRoundTransform(mContext, item.courseImg, helper.getView(R.id.iv_img), 5, R.color.color_f5)
    }
}
