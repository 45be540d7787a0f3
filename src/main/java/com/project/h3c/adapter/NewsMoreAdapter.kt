package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.easefun.polyv.cloudclassdemo.R
import com.project.base.bean.CourseAllBean
import com.project.base.utils.DataUtils
import com.project.base.utils.GlideUtils

/**
 * Binds the full course list for "more" news: each row shows the course name, its update time
 * formatted by DataUtils.formatUpdateTime, and the course image loaded with no extra image
 * options.
 */
class NewsMoreAdapter(layoutResId:Int, data:MutableList<CourseAllBean>) :BaseQuickAdapter<CourseAllBean,BaseViewHolder>(layoutResId,data){

    override fun convert(helper: BaseViewHolder, item: CourseAllBean) {
        helper.setText(R.id.tv_name,item.courseName);
        helper.setText(R.id.tv_time,DataUtils.formatUpdateTime(item.updateTime))
        GlideUtils.getInstance().loadWithoutOptions(
            mContext,
            item.courseImg,
            helper.getView(R.id.iv_img)
        );
    }
}
