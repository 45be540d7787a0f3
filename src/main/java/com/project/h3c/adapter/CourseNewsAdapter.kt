/*
 * Shows recommended courses, each row a course name and its image. The image is loaded through
 * GlideUtils.loadRoundedCorners with 3 and color_f5, and getItemCount caps how many rows appear.
 */
package com.project.h3c.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.project.base.bean.CourseAllBean
import com.project.base.utils.GlideUtils
import com.project.h3c.R

class CourseNewsAdapter(layoutResId: Int, data: List<CourseAllBean.CourseRecommend>) :
    BaseQuickAdapter<CourseAllBean.CourseRecommend, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CourseAllBean.CourseRecommend) {
        helper.setText(R.id.item_tv_course,item.courseName)
        GlideUtils.getInstance().loadRoundedCorners(
            mContext,
            item.courseImg,
            helper.getView(R.id.iv_course),
            3,
            R.color.color_f5
        )

    }

    /**
     * Shows at most four rows.
     */
    override fun getItemCount(): Int {
        // With 7 courses this returns 4, with 2 it returns 2, and an empty list gives no rows.
        return minOf(4, data.size)
    }

}
