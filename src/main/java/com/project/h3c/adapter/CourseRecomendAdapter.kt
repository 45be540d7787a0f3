/*
 * Binds one recommended course row: its name, formatted update time, lecturer, learner count,
 * labels and an image with rounded corners. The text view ids come from the cloudclassdemo R
 * class, while the image's color comes from com.project.h3c.R.
 */
package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.easefun.polyv.cloudclassdemo.R
import com.project.base.bean.CourseAllBean
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils

class CourseRecomendAdapter(layoutResId: Int,
                            data: MutableList<CourseAllBean.CourseRecommend>) :
    BaseQuickAdapter<CourseAllBean.CourseRecommend, BaseViewHolder>(layoutResId, data){


    override fun convert(helper: BaseViewHolder, item: CourseAllBean.CourseRecommend) {
        helper.setText(R.id.tv_name,item.courseName)
            .setText(R.id.tv_time,DataUtils.formatDate(item.updateTime))
            .setText(R.id.tv_people,"讲师:"+item.nickname)
            .setText(R.id.tv_count_people,item.clickCount.toString()+"人学习")
        // Each comma in labelName becomes " | ", so "a,b" is shown as "a | b".
        helper.setText(R.id.tv_level,item.labelName.replace(",", " | "))
        GlideUtils.getInstance().loadRoundTransform(mContext, item.courseImg, helper.getView(R.id.iv_img),5, com.project.h3c.R.color.color_f5)

    }
}
