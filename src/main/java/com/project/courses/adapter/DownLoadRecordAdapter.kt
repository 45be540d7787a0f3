/*
 * Binds course record rows: name, formatted update time, labels, lecturer name, learner count and
 * a rounded cover image.
 */
package com.project.courses.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils
import com.project.courses.R
import com.project.courses.bean.CourseFileGroupBean

/**
 * 创建课堂/记录
 */
class DownLoadRecordAdapter(layoutResId: Int, data: List<CourseFileGroupBean>) : BaseQuickAdapter<CourseFileGroupBean, BaseViewHolder>(layoutResId, data) {
    /**
     * bean is treated as non-null. The !! on bean throws if bean is null; a null labelName leaves the level empty.
     */
    override fun convert(helper: BaseViewHolder, bean: CourseFileGroupBean?) {
        helper.setText(R.id.tv_name, bean?.courseName)
            .setText(R.id.tv_time, DataUtils.formatTime(bean?.updateTime))
            .setText(R.id.tv_level, bean!!.labelName?.replace(",", " | "))
            //                设置讲师名字 课程标签
            .setText(R.id.tv_people, bean.nickname.toString())
        helper.setText(R.id.tv_count_people, bean.clickCount.toString() + "人学习")
        // The view is cast to ImageView, so any other view type under iv_img throws
        // ClassCastException.
        GlideUtils.getInstance().loadRoundTransform(mContext, bean.courseImg, helper.getView<View>(R.id.iv_img) as ImageView, 5, R.color.color_f5)
    }

}
